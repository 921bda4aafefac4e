/*
 * Router block that consumes /handleEvent URIs: it reads the JSON in the params query value,
 * converts it to a NoticeHandelEntity and passes it to the EventManager proxy chosen by the
 * entity's action.
 */
package com.brivivo.app.cheok.routeblock;

import android.content.Context;
import android.net.Uri;

import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.service.event.EventManager;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EventBlock implements IRouterBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean block(Context context, Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, this, changeQuickRedirect, false, 2555, new Class[]{Context.class, Uri.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // The whole URI is percent-decoded before query parsing, while the path check below uses
        // the undecoded Uri.
        String uuri = Uri.decode(uri.toString());
        if ("/handleEvent".equals(uri.getPath())) {
            String value = UrlUtils.getUrlPramNameAndValue(uuri).get("params");
            // A failure while parsing or dispatching is caught, so true is returned whether or not
            // the event was actually handled.
            try {
                NoticeHandelEntity entity = GsonUtil.json2T(value, NoticeHandelEntity.class);
                EventManager.getProxy(entity.getAction()).handleInfo(entity);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
            }
            return true;
        }
        return false;
    }
}
