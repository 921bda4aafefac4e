/*
 * Provides static lookups between colour-name strings and integer codes, and from car-type codes
 * to display strings. getFValueByColorName maps twelve fixed strings to the codes 0–5, 7, 8, 10,
 * 14, 15 and 16. getColorNameByFValue maps those same twelve codes back to the same strings, so
 * the pair are inverses over that set. Unknown input gives -1 one way and a shared fallback string
 * the other. Only the name-to-code lookup goes through PatchProxy.
 */
package com.brivivo.app.cheok.model.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScreenFValueMethod {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each test calls equals on the literal, so a null argument matches nothing and returns -1
     * without throwing, and matching is exact, so padded input also gives -1. The codes 6, 9 and
     * 11 to 13 are never produced.
     */
    public static int getFValueByColorName(String colorName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colorName}, null, changeQuickRedirect, true, 2451, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            if ("\u7ea2\u8272".equals(colorName)) {
                return 0;
            } else if ("\u9ed1\u8272".equals(colorName)) {
                return 1;
            } else if ("\u84dd\u8272".equals(colorName)) {
                return 2;
            } else if ("\u9ec4\u8272".equals(colorName)) {
                return 3;
            } else if ("\u7eff\u8272".equals(colorName)) {
                return 4;
            } else if ("\u767d\u8272".equals(colorName)) {
                return 5;
            } else if ("\u91d1\u8272".equals(colorName)) {
                return 7;
            } else if ("\u7d2b\u8272".equals(colorName)) {
                return 8;
            } else if ("\u6a59\u8272".equals(colorName)) {
                return 10;
            } else if ("\u94f6\u7070\u8272".equals(colorName)) {
                return 14;
            } else if ("\u68d5\u8910\u8272".equals(colorName)) {
                return 15;
            } else if ("\u5176\u4ed6".equals(colorName)) {
                return 16;
            }
            return -1;
        }
    }

    /**
     * Only 0 through 4 have their own strings; every other int, including negatives and -1, falls
     * to the default.
     */
    public static String getCarTypeNameByFValue(int type) {
        switch (type) {
            case 0:
                return "\u8f7f\u8f66";
            case 1:
                return "SUV";
            case 2:
                return "MPV";
            case 3:
                return "\u5546\u7528\u8f66";
            case 4:
                return "\u8dd1\u8f66";
            default:
                return "\u4e0d\u9650";
        }
    }

    /**
     * Example round trip: the string returned for 14, passed to getFValueByColorName, gives 14
     * again. An unmapped code such as 6 returns the default string, which the other method does
     * not recognise, so it comes back as -1.
     */
    public static String getColorNameByFValue(int color) {
        switch (color) {
            case 0:
                return "\u7ea2\u8272";
            case 1:
                return "\u9ed1\u8272";
            case 2:
                return "\u84dd\u8272";
            case 3:
                return "\u9ec4\u8272";
            case 4:
                return "\u7eff\u8272";
            case 5:
                return "\u767d\u8272";
            case 7:
                return "\u91d1\u8272";
            case 8:
                return "\u7d2b\u8272";
            case 10:
                return "\u6a59\u8272";
            case 14:
                return "\u94f6\u7070\u8272";
            case 15:
                return "\u68d5\u8910\u8272";
            case 16:
                return "\u5176\u4ed6";
            default:
                // The same fallback literal that getCarTypeNameByFValue returns for unknown types.
                return "\u4e0d\u9650";
        }
    }
}
