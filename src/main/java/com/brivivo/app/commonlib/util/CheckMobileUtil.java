/*
 * Validates phone number strings against one precompiled pattern that every call shares.
 */
package com.brivivo.app.commonlib.util;

import java.util.regex.Pattern;

/**
 * 手机号校验工具类
 */
public class CheckMobileUtil {
    /**
     * 11位，以1开头，第二位3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        // A null argument throws rather than returning false.
        return MOBILE.matcher(mobile).matches();
    }
}
