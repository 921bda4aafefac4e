/*
 * Debounces clicks: isFastDoubleClick returns true for a call within 100 ms of the last accepted
 * one, using one static timestamp shared by all callers under the class lock.
 */
package com.brivivo.app.commonlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DoubleClickTools {
    private static final int VALID_INTERVAL_TIME = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        boolean isDoubleClick = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4249, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        synchronized (DoubleClickTools.class) {
            long currentTimeMillis = System.currentTimeMillis();
            // lastClickTime moves only on accepted calls: after one accepted at 1000 ms, calls at
            // 1050 and 1090 return true, while one at 1120 returns false and becomes the new
            // reference.
            if (currentTimeMillis - lastClickTime < VALID_INTERVAL_TIME) {
                isDoubleClick = true;
            } else {
                lastClickTime = currentTimeMillis;
            }
        }
        return isDoubleClick;
    }
}
