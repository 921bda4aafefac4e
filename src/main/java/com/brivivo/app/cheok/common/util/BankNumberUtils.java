/*
 * Masks a bank card number for display, keeping only its last four characters behind a fixed "****
 * **** **** " prefix.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BankNumberUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String get4BankNumber(String bankNum) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bankNum}, null, changeQuickRedirect, true, 1146, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(bankNum)) {
            return bankNum;
        }
        try {
            // "6222021234567890" becomes "**** **** **** 7890"; input shorter than four
            // characters, such as "123", makes substring throw, and the catch returns it
            // unchanged.
            return String.format("**** **** **** %1$s", bankNum.substring(bankNum.length() - 4, bankNum.length()));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return bankNum;
        }
    }
}
