/*
 * Builds a route string from a path plus optional query parameters, in builder style: setPath,
 * then any number of addParams or addEncodeParams calls, then build. Every method first hands its
 * call to Robust's PatchProxy, and if the proxy reports isSupported, its result is returned
 * instead of running the body.
 */
package com.github.mzule.activityrouter.router;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RouterPathBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the path and later receives the query suffix in place, because build appends to this
     * same builder.
     */
    private StringBuilder mPath;
    /**
     * Created on the first added parameter; while it is null, build returns the bare path with no
     * "?".
     */
    private HashMap<String, Object> mParams;

    private static RouterPathBuilder sRouterPathBuilder; //构建者

    public static RouterPathBuilder newInstance() {
        // If a patch is active for this method, its returned object replaces the new builder.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4929, new Class[0],
                RouterPathBuilder.class);
        if (result.isSupported) {
            return (RouterPathBuilder) result.result;
        }
        return new RouterPathBuilder();
    }

    public RouterPathBuilder setPath(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 4930,
                new Class[]{String.class}, RouterPathBuilder.class);
        if (result.isSupported) {
            return (RouterPathBuilder) result.result;
        }
        // Replaces any earlier path rather than appending to it.
        mPath = new StringBuilder(path);
        return this;
    }

    public RouterPathBuilder addParams(String key, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 4931,
                new Class[]{String.class, Object.class}, RouterPathBuilder.class);
        if (result.isSupported) {
            return (RouterPathBuilder) result.result;
        }
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // A repeated key overwrites the earlier value, and the value is used as given, without
        // encoding.
        mParams.put(key, value);
        return this;
    }

    /**
     * 对参数值进行 URL 编码后再添加
     */
    public RouterPathBuilder addEncodeParams(String key, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 4932,
                new Class[]{String.class, String.class}, RouterPathBuilder.class);
        if (result.isSupported) {
            return (RouterPathBuilder) result.result;
        }
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // Uri.encode escapes characters such as spaces and "&", so the value cannot break the
        // query, for example "a b" becomes "a%20b".
        mParams.put(key, Uri.encode(value));
        return this;
    }

    public String build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4933, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mPath == null) {
            throw new NullPointerException("path can not be null");
        }
        if (mParams == null) {
            return mPath.toString();
        }
        mPath.append("?");
        Iterator<Map.Entry<String, Object>> iterable = mParams.entrySet().iterator();
        while (iterable.hasNext()) {
            Map.Entry<String, Object> next = iterable.next();
            mPath.append(next.getKey() + "=" + next.getValue());
            // The separator is written only between entries, so no trailing "&" is left.
            if (iterable.hasNext()) {
                mPath.append("&");
            }
        }
        return mPath.toString();
    }
}
