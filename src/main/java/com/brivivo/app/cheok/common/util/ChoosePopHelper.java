/*
 * Wraps a single ChoosePopupWindow: a helper made through newInstance builds the popup lazily on
 * the first show and reuses it for later shows. The selection listener is stored on the helper and
 * forwarded to the popup, so it can be set before or after the popup exists.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.view.View;

import com.brivivo.app.commonlib.util.KeyBoardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChoosePopHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ChoosePopupWindow choosePopupWindow;
    private OnFinishSelectTime onFinishSelectTime;

    public void setOnFinishSelectTime(OnFinishSelectTime onFinishSelectTime) {
        if (PatchProxy.proxy(new Object[]{onFinishSelectTime}, this, changeQuickRedirect, false, 1202, new Class[]{OnFinishSelectTime.class}, Void.TYPE).isSupported) {
            return;
        }
        this.onFinishSelectTime = onFinishSelectTime;
        // Forwards to an existing popup; a popup built later copies the stored listener in show.
        if (choosePopupWindow != null) {
            choosePopupWindow.setOnFinishSelectTime(onFinishSelectTime);
        }
    }

    public interface OnFinishSelectTime {
        void onFinishSelRegion(String time);
    }

    private ChoosePopHelper() {
    }

    public static ChoosePopHelper newInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1203, new Class[0], ChoosePopHelper.class);
        if (patchProxyResult.isSupported) {
            return (ChoosePopHelper) patchProxyResult.result;
        }
        return new ChoosePopHelper();
    }

    public void show(Context context, View view, int type) {
        if (PatchProxy.proxy(new Object[]{context, view, new Integer(type)}, this, changeQuickRedirect, false, 1204, new Class[]{Context.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The soft keyboard is hidden before anything else, and a second call while the popup is
        // already showing does nothing more.
        KeyBoardUtils.closeKeybord(view, context);
        if (choosePopupWindow != null) {
            if (choosePopupWindow.isShowing()) {
                return;
            }
        }
        // The context of the first call builds the popup; later calls with another context still
        // reuse it.
        if (choosePopupWindow == null) {
            choosePopupWindow = new ChoosePopupWindow(context);
            choosePopupWindow.setOnFinishSelectTime(onFinishSelectTime);
        }
        choosePopupWindow.show(view, type);
    }
}
