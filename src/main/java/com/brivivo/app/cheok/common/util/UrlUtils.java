/*
 * Small URL helpers: one returns null for a null or empty URL and otherwise the URL unchanged, and
 * one parses query parameters into a map.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * 获取正确的URL
     */
    public static String getFileNetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url;
    }

    /**
     * 获取url上的所有参数 Key value 复合体
     */
    public static Map<String, String> getUrlPramNameAndValue(String URL) {
            Map<String, String> paramMap;
            // Each match starts after a '?' or a run of '&' and takes the shortest key up to '='
            // and the value up to the next '&'. For example, "a?x=1&y=2" gives {x=1, y=2} in URL
            // order.
            Pattern p = Pattern.compile("(\\?|&+)(.+?)=([^&]*)");
            Matcher m = p.matcher(URL);
            paramMap = new LinkedHashMap<>();
            while (m.find()) {
                paramMap.put(m.group(2), m.group(3));
            }
            return paramMap;
    }
}
