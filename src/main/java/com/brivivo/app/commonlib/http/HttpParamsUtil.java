/*
 * Builds GET URLs from name/value pairs. formatParams encodes a list as a UTF-8 form query through
 * URLEncodedUtils, and the list overload of attachHttpGetParams appends that after '?'. The
 * single-pair overload joins key and value as given.
 */
package com.brivivo.app.commonlib.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class HttpParamsUtil {
    private static final String CHARSET_NAME = "UTF-8";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatParams(List<BasicNameValuePair> params) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 4000, new Class[]{List.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // For example, [a=1, q=x y] gives "a=1&q=x+y".
        return URLEncodedUtils.format(params, CHARSET_NAME);
    }

    /**
     * 生成get请求
     * @param origin url
     * @param params get请求参数
     * @return
     */
    public static String attachHttpGetParams(String origin, List<BasicNameValuePair> params) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{origin, params}, null, changeQuickRedirect, true, 4001, new Class[]{String.class, List.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // An empty list returns origin unchanged with no '?'. params must not be null, and origin
        // is expected to carry no query string, since '?' is otherwise added unconditionally.
        return params.size() == 0 ? origin : origin + '?' + formatParams(params);
    }

    /**
     * 生成单个键值对的get请求
     * @param origin
     * @param key
     * @param value
     * @return
     */
    public static String attachHttpGetParams(String origin, String key, String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{origin, key, value}, null, changeQuickRedirect, true, 4002, new Class[]{String.class, String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // No encoding is applied here; ("/user", "id", "7") yields "/user?id=7".
        return origin + '?' + key + '=' + value;
    }
}
