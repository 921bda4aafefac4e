/*
 * Parses a semicolon-separated result string made of key={value} items into three string fields,
 * resultStatus, memo and result, and renders them back in that same shape through toString. The
 * constructor splits the input on ';' and hands each item whose start matches a key to gatValue,
 * which cuts out the text between "key={" and the last closing brace. Fields whose key never
 * appears stay null. Both toString and gatValue ask PatchProxy first and return its result when
 * isSupported is set.
 */
package com.brivivo.app.cheok.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 返回码
     */
    private String resultStatus;

    /**
     * 是其他信息
     */
    private String memo;

    /**
     * 透传的结果
     */
    private String result;

    public PayResult(String str) {
        // Null or empty input returns at once, leaving all three fields null.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] arr = str.split(";");
        for (String item : arr) {
            if (item.startsWith("resultStatus")) {
                resultStatus = gatValue(item, "resultStatus");
            }
            if (item.startsWith("result")) {
                result = gatValue(item, "result");
            }
            if (item.startsWith("memo")) {
                memo = gatValue(item, "memo");
            }
        }
    }

    @Override
    public String toString() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2413, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }

    }

    private String gatValue(String content, String key) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{content, key}, this, changeQuickRedirect, false, 2414, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        } else {
            // Example: item "memo={ok}" with key "memo" gives the prefix "memo={", a start of 0 +
            // 6 = 6 and a last brace at 8, so "ok" is returned.
            String prefix = key + "={";
            return content.substring(content.indexOf(prefix) + prefix.length(),
                    content.lastIndexOf("}"));

        }
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }


}
