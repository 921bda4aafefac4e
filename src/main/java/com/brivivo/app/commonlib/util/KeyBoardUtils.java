/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager taken
 * from the given context. Opening forces a show for the view and then toggles the input method,
 * while closing hides it using the view's window token. Both return quietly when the context is
 * null.
 */
package com.brivivo.app.commonlib.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description: 键盘开关工具类
 */

public class KeyBoardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 打开键盘
     *
     * @param mEditText
     * @param mContext
     */
    public static void openKeybord(@Nullable View mEditText, @Nullable Context mContext) {
        // A PatchProxy result replaces the body only when changeQuickRedirect is set and the call
        // is reported supported; otherwise the body below runs.
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mEditText, mContext}, null, changeQuickRedirect, true, 4313, new Class[]{View.class, Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // Without a context there is no way to reach the input method service, so nothing happens.
        if (mContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制显示输入法
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        //无论输入法是否关闭都调用toggleSoftInput() , 就是在键盘显示时点击EditText会隐藏，键盘隐藏时点击EditText会显示
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭键盘事件方法
     *
     * @param mEditText
     */
    public static void closeKeybord(@Nullable View mEditText, @Nullable Context mContext) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mEditText, mContext}, null, changeQuickRedirect, true, 4314, new Class[]{View.class, Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // Hiding needs a context to fetch the service and a view whose window token identifies the
        // window; if either is null the call does nothing. Flag 0 sets neither HIDE_IMPLICIT_ONLY
        // nor HIDE_NOT_ALWAYS.
        InputMethodManager imm = null;
        if (mContext != null) {
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm != null && mEditText != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
