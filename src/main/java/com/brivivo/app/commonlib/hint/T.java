/*
 * Static helpers display toast messages through ToastProxy, taking either text or a string
 * resource id. Each method first checks the global isShow switch and rejects a null context or
 * empty message, then builds a toast, sets its duration and shows it. The toast last shown is kept
 * in mToast so that dismiss can close it later. Every method begins with a PatchProxy guard that
 * can end the call early.
 */
package com.brivivo.app.commonlib.hint;

import android.content.Context;
import android.text.TextUtils;

import com.brivivo.app.commonlib.hint.toast.ToastInterface;
import com.brivivo.app.commonlib.hint.toast.ToastProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class T {
    /**
     * Passed to each PatchProxy.proxy call. When that call's result reports isSupported, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the most recently shown toast is held. Each show call overwrites this reference without
     * dismissing the previous toast, so dismiss can reach only the last one.
     */
    public static ToastInterface mToast;

    //控制toast是否显示
    public static boolean isShow = true;

    private T() {
        // All members are static. Throwing here makes even a reflective instantiation fail.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Show the view for a short period of time
     */
    public static void showShort(Context mContext, CharSequence message) {
        if (PatchProxy.proxy(new Object[]{mContext, message}, null, changeQuickRedirect, true, 3881, new Class[]{Context.class, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context returns silently. Both the ToastProxy constructor and getString need it.
        if (mContext == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and zero-length text, so neither case shows a
        // toast.
        if (isShow && !TextUtils.isEmpty(message)) {
            mToast = new ToastProxy(mContext).
                    makeToast(0, message, 0)
                    .setDuration(0);
            mToast.show();
        }
    }

    /**
     * Show the view for a short period of time
     */
    public static void showShort(Context mContext, int message) {
        if (PatchProxy.proxy(new Object[]{mContext, new Integer(message)}, null, changeQuickRedirect, true, 3882, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        // A resource id of zero or below is skipped before mContext.getString would try to resolve
        // it.
        if (isShow && message > 0) {
            mToast = new ToastProxy(mContext).
                    makeToast(0, mContext.getString(message), 0)
                    .setDuration(0);
            mToast.show();
        }
    }

    /**
     * Show the view for a long period of time
     */
    public static void showLong(Context mContext, CharSequence message) {
        if (PatchProxy.proxy(new Object[]{mContext, message}, null, changeQuickRedirect, true, 3883, new Class[]{Context.class, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        if (isShow && !TextUtils.isEmpty(message)) {
            // Same as the text form of showShort, except that setDuration gets 1 instead of 0.
            mToast = new ToastProxy(mContext).
                    makeToast(0, message, 0)
                    .setDuration(1);
            mToast.show();
        }

    }

    /**
     * Show the view for a long period of time
     */
    public static void showLong(Context mContext, int message) {
        if (PatchProxy.proxy(new Object[]{mContext, new Integer(message)}, null, changeQuickRedirect, true, 3884, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        // The resource-id form of showLong applies the same id check as showShort, then sets
        // duration 1.
        if (isShow && message > 0) {
            mToast = new ToastProxy(mContext).
                    makeToast(0, mContext.getString(message), 0)
                    .setDuration(1);
            mToast.show();
        }

    }

    /**
     * Show the view for the specified duration
     */
    public static void show(Context mContext, CharSequence message, int duration) {
        if (PatchProxy.proxy(new Object[]{mContext, message, new Integer(duration)}, null, changeQuickRedirect, true, 3885, new Class[]{Context.class, CharSequence.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        if (isShow && !TextUtils.isEmpty(message)) {
            // The caller's duration goes to setDuration unchanged, with no range check here.
            mToast = new ToastProxy(mContext).
                    makeToast(0, message, 0)
                    .setDuration(duration);
            mToast.show();
        }

    }

    /**
     * Show the view for the specified duration
     */
    public static void show(Context mContext, int message, int duration) {
        if (PatchProxy.proxy(new Object[]{mContext, new Integer(message), new Integer(duration)}, null, changeQuickRedirect, true, 3886, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        // Here the duration is free, unlike showShort and showLong, which fix it at 0 or 1.
        if (isShow && message > 0) {
            mToast = new ToastProxy(mContext).
                    makeToast(0, mContext.getString(message), 0)
                    .setDuration(duration);
            mToast.show();
        }

    }

    /**
     * Show the view and icon for a short period of time
     */
    public static void showImg(Context mContext, int img, CharSequence message) {
        if (PatchProxy.proxy(new Object[]{mContext, new Integer(img), message}, null, changeQuickRedirect, true, 3887, new Class[]{Context.class, Integer.TYPE, CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }
        if (isShow && !TextUtils.isEmpty(message)) {
            // This is the only path that passes 1 and img to makeToast. img itself is not
            // validated, and the duration stays 0 as in showShort.
            mToast = new ToastProxy(mContext).
                    makeToast(1, message, img)
                    .setDuration(0);
            mToast.show();
        }

    }

    public static void dismiss() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the reference after dismissing makes a repeated call a no-op, as is a call
        // before any toast was shown.
        if (mToast != null) {
            mToast.dismiss();
            mToast = null;
        }
    }

}
