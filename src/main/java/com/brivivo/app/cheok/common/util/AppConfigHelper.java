/*
 * Keeps the app's environment and endpoint settings in private shared preferences and turns them
 * into the static Urls.BASE_URL and Urls.REPORT_HOST fields. Setters save values under the PREF_
 * keys, and getters read them back with fixed defaults: debug flags false, HTTPS true, build
 * config "release". setAppConfig is the only method that writes Urls. It picks the base URL from
 * the environment name, the stored custom URLs and the HTTPS flag, so code that reads Urls sees
 * the result of the last setAppConfig call. saveAppBuildConfig stores a new environment name and
 * applies it at once, while resetAppConfig applies whatever name is already stored.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.constant.Urls;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.cache.pref.IPreference;
import com.brivivo.app.commonlib.util.EnvUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class AppConfigHelper {
    /**
     * Created lazily and assigned once, under the class lock in getInstance.
     */
    private static AppConfigHelper sAppConfigHelper;
    public static final String PREF_APP_CUSTOM_RELEASE_URL = "PREF_APP_CUSTOM_RELEASE_URL";
    public static final String PREF_APP_CUSTOM_URL = "PREF_APP_CUSTOM_URL";
    public static final String PREF_APP_H5_DEBUG_MODE = "PREF_APP_H5_DEBUG_MODE";
    public static final String PREF_APP_DEBUG_MODE = "PREF_APP_DEBUG_MODE";
    public static final String PREF_APP_HTTPS_MODE = "PREF_APP_HTTPS_MODE";
    public static final String PREF_APP_CONFIG = "PREF_APP_CONFIG";
    /**
     * PatchProxy checks this redirect at the top of every method; when a patch reports
     * isSupported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private AppConfigHelper() {

    }

    public static AppConfigHelper getInstance() {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1127, new Class[0], AppConfigHelper.class);
        if (patchProxyResult.isSupported) {
            return (AppConfigHelper) patchProxyResult.result;
        }
        // Double-checked creation. The outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each creating one.
        if (sAppConfigHelper == null) {
            synchronized (AppConfigHelper.class) {
                if (sAppConfigHelper == null) {
                    System.out.println("getInstance(): First time getInstance was invoked!");
                    sAppConfigHelper = new AppConfigHelper();
                }
            }

        }
        return sAppConfigHelper;
    }

    public void setCustomReleaseUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1128, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as given, even if null or empty; setAppConfig treats an empty value as unset and
        // falls back to the built-in release URL.
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setStringPreference(PREF_APP_CUSTOM_RELEASE_URL, url);
    }

    public String getCustomReleaseUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1129, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // setAppConfig tests this with TextUtils.isEmpty, so null and "" both mean no custom
        // release URL.
        return PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getStringPreference(PREF_APP_CUSTOM_RELEASE_URL);
    }

    public void setDebugCustomUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1130, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // setAppConfig also writes this key: it saves the default debug URL here the first time
        // the debug environment is applied with nothing stored.
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setStringPreference(PREF_APP_CUSTOM_URL, url);
    }

    public String getDebugCustomUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1131, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getStringPreference(PREF_APP_CUSTOM_URL);
    }

    /**
     * 获取H5地址调试模式配置信息
     */
    public boolean isH5DebugMode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1132, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getBooleanPreference(PREF_APP_H5_DEBUG_MODE, false);
    }

    /**
     * 设置H5地址调试模式
     */
    public void setH5DebugMode(boolean bul) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(bul ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1133, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setBooleanPreference(PREF_APP_H5_DEBUG_MODE, bul);
    }

    /**
     * 获取是否是调试模式
     */
    public boolean isDebugMode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1134, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        return PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getBooleanPreference(PREF_APP_DEBUG_MODE, false);
    }

    /**
     * 设置是否是调试模式
     */
    public void setDebugMode(boolean bul) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(bul ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1135, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setBooleanPreference(PREF_APP_DEBUG_MODE, bul);
    }

    /**
     * 获取是否是https模式
     */
    public boolean isHttps() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1136, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Defaults to true, so release URLs keep their https scheme until setHttps(false) is
        // stored.
        return PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getBooleanPreference(PREF_APP_HTTPS_MODE, true);
    }

    /**
     * 设置是否启用https模式
     */
    public void setHttps(boolean bul) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(bul ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1137, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Changes Urls only at the next setAppConfig or resetAppConfig call; this setter leaves
        // Urls alone.
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setBooleanPreference(PREF_APP_HTTPS_MODE, bul);
    }

    public void saveAppBuildConfig(String config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 1138, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null name is ignored, so both the stored name and the current Urls stay as they were.
        if (config != null) {
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setStringPreference(PREF_APP_CONFIG, config);
            // The name is saved before it is applied, so a later resetAppConfig rebuilds the same
            // Urls.
            setAppConfig(config);
        }
    }

    public String getAppBuildConfig() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1139, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        IPreference preference = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance());
        String env = preference.getStringPreference(PREF_APP_CONFIG);
        // A missing or empty value is replaced with "release" and written back, so later reads
        // return that name without taking this branch.
        if (TextUtils.isEmpty(env)) {
            env = "release";
            preference.setStringPreference(PREF_APP_CONFIG, env);
        }
        return env;
    }

    public void resetAppConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds Urls from the stored name, for example after a custom URL or the HTTPS flag
        // changed; with nothing stored it applies "release".
        setAppConfig(getAppBuildConfig());
    }

    public void setAppConfig(String config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 1141, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The constant is compared first, so a null config doesn't throw and instead falls through
        // to the final else branch.
        if ("release".equals(config)) {
            Urls.BASE_URL = TextUtils.isEmpty(getCustomReleaseUrl()) ? "https://www.release-host.example/personal-client-interface/m" : getCustomReleaseUrl();
            if (!isHttps()) {
                Urls.BASE_URL = Urls.BASE_URL.replaceAll("https", "http");
            }
            Urls.REPORT_HOST = "http://192.168.100.223:9090";
        } else if ("debug".equals(config)) {
            // With no stored debug URL, the default is applied and saved, so getDebugCustomUrl
            // returns it afterwards and later calls take the else branch.
            if (TextUtils.isEmpty(getDebugCustomUrl())) {
                Urls.BASE_URL = "http://192.168.100.132:7666/personal-client-interface/m";
                setDebugCustomUrl(Urls.BASE_URL);
            } else {
                Urls.BASE_URL = getDebugCustomUrl();
            }
            Urls.REPORT_HOST = "http://192.168.100.223:9090";
        } else if ("prep".equals(config)) {
            Urls.BASE_URL = "http://www.prep-host.example/personal-client-interface/m";
            Urls.REPORT_HOST = "http://192.168.100.223:9090";
        } else if ("preptest".equals(config)) {
            Urls.BASE_URL = "http://www.prep-host.example/personal-client-interface/m";
            Urls.REPORT_HOST = "http://192.168.100.223:9090";
        } else {
            Urls.BASE_URL = "http://www.test-host.example:5510/personal-client-interface/m";
            Urls.REPORT_HOST = "http://192.168.100.223:9090";
        }
    }

    public Map<String, String> getEnvs() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1142, new Class[0], Map.class);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // The map comes straight from EnvUtil on every call; nothing is cached here.
        return EnvUtil.getEnvList(MyApplication.getInstance());
    }

    public String getValueEnv(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1143, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Looks up one key in a freshly built environment map; a key that isn't present gives
        // null.
        return EnvUtil.getEnvList(MyApplication.getInstance()).get(str);
    }
}
