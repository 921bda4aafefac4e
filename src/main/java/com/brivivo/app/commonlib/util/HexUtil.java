/*
 * Converts byte arrays to lowercase hex text and back, two characters per byte.
 */
package com.brivivo.app.commonlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HexUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String encode(byte[] b) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{b}, null, changeQuickRedirect, true, 4285, new Class[]{byte[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < b.length; i++) {
            // Masking with 255 maps the signed byte to 0..255, so -1 gives ff and not ffffffff;
            // single digits are padded, so 10 gives 0a.
            String stmp = Integer.toHexString(b[i] & 255);
            if (stmp.length() == 1) {
                stmp = "0" + stmp;
            }
            sb.append(stmp);
        }
        return sb.toString().trim();
    }

    public static byte[] decode(String hexString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hexString}, null, changeQuickRedirect, true, 4286, new Class[]{String.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        // An odd trailing character is ignored. Each pair is parsed as 0x plus the two characters
        // by Integer.decode and narrowed to a byte, so ff gives 255, which is stored as -1; a pair
        // that is not hex throws NumberFormatException.
        byte[] bytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            StringBuilder sb = new StringBuilder("0x");
            sb.append(hexString.substring(i * 2, (i * 2) + 1));
            sb.append(hexString.substring((i * 2) + 1, (i * 2) + 1 + 1));
            byte result = (byte) Integer.decode(sb.toString()).intValue();
            bytes[i] = Byte.valueOf(result).byteValue();
        }
        return bytes;
    }
}
