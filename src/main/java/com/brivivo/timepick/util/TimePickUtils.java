/*
 * Turns a millisecond timestamp into one calendar field as a string (year, month, day, hour or
 * minute), and hides the soft keyboard for a view. Every method first passes its arguments to
 * PatchProxy.proxy, together with the shared changeQuickRedirect and a number of its own. When the
 * result reports isSupported, that result is returned, or the void method returns, and the local
 * body is skipped. Otherwise each formatter method builds a new SimpleDateFormat, which uses the
 * default locale and time zone.
 */
package com.brivivo.timepick.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;

public class TimePickUtils {
    /**
     * Handed to every proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param value 毫秒时间戳
     * @return 年
     */
    public static String getYTime(Long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 4900, new Class[]{Long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // format receives the Long as a Number and reads it as milliseconds, giving a four-digit
        // year.
        return sdf.format(value);
    }

    public static String getMTime(Long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 4901, new Class[]{Long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // M is unpadded, so the third month gives "3", not "03".
        SimpleDateFormat sdf = new SimpleDateFormat("M");
        return sdf.format(value);
    }

    public static String getDayTime(Long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 4902, new Class[]{Long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // d is the day of the month without padding, 1 to 31.
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        return sdf.format(value);
    }

    public static String getHTime(Long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 4903, new Class[]{Long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // H is the 24-hour clock, 0 to 23, so nine in the evening gives "21".
        SimpleDateFormat sdf = new SimpleDateFormat("H");
        return sdf.format(value);
    }

    public static String getMinuteTime(Long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 4904, new Class[]{Long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // m is the minute, 0 to 59, unpadded: five past the hour gives "5".
        SimpleDateFormat sdf = new SimpleDateFormat("m");
        return sdf.format(value);
    }

    /**
     * 关闭键盘
     */
    public static void closeKeybord(@Nullable View view, @Nullable Context context) {
        if (PatchProxy.proxy(new Object[]{view, context}, null, changeQuickRedirect, true, 4905, new Class[]{View.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stays null when context is null, and the check below then skips the hide call, so a null
        // context or a null view makes this method do nothing.
        InputMethodManager inputMethodManager = null;
        if (context != null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null && view != null) {
            // Flag 0 asks for no special hide behavior, and the window token ties the request to
            // the view's window.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
