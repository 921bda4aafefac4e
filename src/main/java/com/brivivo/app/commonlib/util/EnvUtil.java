/*
 * Loads key-value settings from the assets file env.properties, read as UTF-8, into a static
 * HashMap that later calls return directly. A missing or empty map triggers another load. If
 * loading throws IOException before any successful load, the method returns null.
 */
package com.brivivo.app.commonlib.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class EnvUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Map<String,String> sEnvMap;
    public static Map<String, String> getEnvList(Context ct) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ct}, null, changeQuickRedirect, true, 4251, new Class[]{Context.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // An empty map counts as not loaded, so an empty properties file is reread on every call.
        if (sEnvMap != null && !sEnvMap.isEmpty()) {
            return sEnvMap;
        }
        Properties properties = new Properties();
        try {
            properties.load(new InputStreamReader(ct.getAssets().open("env.properties"), "UTF-8"));
            sEnvMap = new HashMap<String, String>((Map) properties);
            L.e(sEnvMap.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sEnvMap;
    }
}
