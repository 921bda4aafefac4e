/*
 * Escapes a string so it can be placed inside a JSON or JavaScript string literal. Each character
 * is walked once and quote, backslash, slash and five control characters are replaced by their
 * backslash escapes, while everything else is copied unchanged.
 */
package com.brivivo.app.cheok.web.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SpecharsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * srcStr must not be null, because the loop calls srcStr.length() and would throw
     * NullPointerException; an empty string returns "".
     */
    public static String string2Json(String srcStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srcStr}, null, changeQuickRedirect, true, 3748, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example trace: the input a"b followed by a newline becomes a\"b\n, where the quote and
        // the newline are each turned into a two-character backslash sequence.
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < srcStr.length(); i++) {
            char c = srcStr.charAt(i);
            switch (c) {
                case '\"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                // The slash is escaped as well, so a sequence like </ in the text cannot close an
                // enclosing script tag.
                case '/':
                    out.append("\\/");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }
}
