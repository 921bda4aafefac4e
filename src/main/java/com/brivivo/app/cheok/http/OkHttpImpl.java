/*
 * Supplies the app-specific parts of the shared OkHttp client setup: the headers sent with every
 * request, the certificate stream used when HTTPS is on, and the debug-time Stetho network
 * interceptor. Each method first asks PatchProxy whether a hot patch replaces it and, if so,
 * returns the patched result instead of running its own body. getGlobalRequestHeader reads user,
 * device, build and location state from several singletons on every call, so the headers reflect
 * the state at that moment. trustedCertificatesInputStream depends on isHttpsMode, which needs
 * both a release build config and the HTTPS flag.
 */
package com.brivivo.app.cheok.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.common.util.CommonUtil;
import com.brivivo.app.commonlib.base.helper.ActivityUIDHelper;
import com.brivivo.app.commonlib.http.AbstractOkHttpImpl;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.util.CommUseUtil;
import com.brivivo.app.commonlib.version.VersionUtil;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class OkHttpImpl extends AbstractOkHttpImpl {

    /**
     * Hot-patch hook read by every PatchProxy.proxy call in this class; a patch installed here can
     * replace any method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OkHttpImpl(Context holoContext) {
        super(holoContext);
    }

    /**
     * 获取全局请求头
     * [AccessToken, Content-Type, deviceType, Version, deviceCode, apiLevel, deviceModel, currentev, channel, appID, requestToken, screenResolution, GPS]
     * @return HashMap
     */
    @Override
    public HashMap<String, String> getGlobalRequestHeader() {
        // The number passed to PatchProxy identifies this method to the patch; when a patch
        // handles it, the patch's map is returned and none of the headers below are built.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1928, new Class[0], HashMap.class);
        if(patchProxyResult.isSupported){
            return (HashMap) patchProxyResult.result;
        }
        // A new map is built on each call, so changing it does not affect the headers of later
        // requests.
        HashMap<String, String> headMap = new HashMap<>();
        String AccessToken = UserInfoManager.getInstance().getAccessToken();
        String id = CommUseUtil.getDeviceID(MyApplication.getInstance());
        // A missing token or device ID is sent as an empty value rather than leaving the key out,
        // so these keys are always present.
        headMap.put("AccessToken", AccessToken == null ? "" : AccessToken);
        headMap.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        headMap.put("deviceType", "1");
        headMap.put("Version", VersionUtil.getVersionName(MyApplication.getInstance()) + "");
        headMap.put("deviceCode", id == null ? "" : id);
        headMap.put("apiLevel", Build.VERSION.SDK_INT + "");
        headMap.put("deviceModel", CommonUtil.getDeviceModelName() == null ? "" : CommonUtil.getDeviceModelName());
        headMap.put("currentev", AppConfigHelper.getInstance().getAppBuildConfig());
        headMap.put("channel", CommUseUtil.getAppMetaData(MyApplication.getInstance(), "UMENG_CHANNEL"));
        headMap.put("appID", "1");
        String currentUUID = ActivityUIDHelper.getInstance().getCurrentUUID();
        // requestToken is added only when a current UUID exists; a null or empty one leaves the
        // key out.
        if (!TextUtils.isEmpty(currentUUID)) {
            headMap.put("requestToken", currentUUID);
        }
        DisplayMetrics dm = MyApplication.getInstance().getResources().getDisplayMetrics();
        // Height comes first: a portrait screen 1080 wide and 1920 high gives "1920x1080".
        headMap.put("screenResolution", dm.heightPixels + "x" + dm.widthPixels);

        LocationModel latestLocation = LocationHelper.getInstance().getLocationModel();
        // Before any location has been recorded the GPS header is omitted; otherwise it is
        // "latitude,longitude", for example "31.2,121.5".
        if (latestLocation != null) {
            headMap.put("GPS", latestLocation.getLatitude() + "," + latestLocation.getLongitude());
        }
        return headMap;
    }

    @Override
    public InputStream trustedCertificatesInputStream() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1929, new Class[0], InputStream.class);
        if(patchProxyResult.isSupported){
            return (InputStream) patchProxyResult.result;
        }
        // Opens the bundled cheok.cer asset only in HTTPS mode; in any other mode, or if opening
        // the asset throws, null is returned.
        try {
            if (isHttpsMode()) {
                return MyApplication.getInstance().getAssets().open("cheok.cer");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean isHttpsMode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1930, new Class[0], Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return (Boolean) patchProxyResult.result;
        }
        // Both must hold: a build config other than "release" gives false even when the HTTPS flag
        // is set.
        return "release".equals(AppConfigHelper.getInstance().getAppBuildConfig()) && AppConfigHelper.getInstance().isHttps();
    }

    @Override
    public void configNetworkIntercept() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1931, new Class[0], Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        // The outcome depends only on isDebugMode: the Stetho network interceptor is added when
        // debug mode is on and left out otherwise.
        boolean buildConfig;
        if ("release".equals("release") && !AppConfigHelper.getInstance().isDebugMode()) {
            buildConfig = false;
        } else {
            buildConfig = true;
        }
        if (buildConfig) {
            getOkBuilder().addNetworkInterceptor(new StethoInterceptor());
        }
    }
}
