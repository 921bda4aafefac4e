/*
 * Provides one shared entry point for app update work and forwards each call to the UpdateUtil
 * instance fetched at construction. Every public method first offers the call to Robust's
 * PatchProxy; when a loaded patch reports the call supported, the patch's result stands and the
 * forwarding is skipped. Callers reach it through getInstance, which creates the instance on first
 * use.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.commonlib.http.model.HttpObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UpdateManager {

    /**
     * Redirect that PatchProxy consults to decide whether a patch replaces each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static UpdateManager sUpdateManager;
    private UpdateUtil mUpdateUtil;

    private UpdateManager() {
        mUpdateUtil = UpdateUtil.getInstance();
    }

    public static UpdateManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1488, new Class[0],
                UpdateManager.class);
        if (result.isSupported) {
            return (UpdateManager) result.result;
        }
        // Created on the first call; later calls return that same instance.
        if (sUpdateManager == null) {
            sUpdateManager = new UpdateManager();
        }
        return sUpdateManager;
    }


    public void setFirstBootCheck(boolean firstBootCheck) {
        // The boolean is passed to the proxy as a Byte, with true as 1 and false as 0.
        if (PatchProxy.proxy(new Object[]{new Byte(firstBootCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 1489, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mUpdateUtil.setFirstBootCheck(firstBootCheck);
    }

    public void HandleResult(HttpObject rsp) {
        if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 1490,
                new Class[]{HttpObject.class}, void.class).isSupported) {
            return;
        }
        mUpdateUtil.handleResult(rsp);
    }

    public void checkUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1491, new Class[0], void.class).isSupported) {
            return;
        }
        mUpdateUtil.checkUpdate();
    }

    public void installFile(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1492, new Class[0], void.class).isSupported) {
            return;
        }
        mUpdateUtil.installFile();
    }

}
