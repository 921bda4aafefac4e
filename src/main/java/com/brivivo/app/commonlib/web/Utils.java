/*
 * Small API-level checks that compare the running SDK_INT with named Android releases.
 */
package com.brivivo.app.commonlib.web;

import android.os.Build;

/**
 * 系统版本判断
 */
public class Utils {

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
