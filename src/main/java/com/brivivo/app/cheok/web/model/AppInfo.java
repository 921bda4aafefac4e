/*
 * Mutable holder for app-level settings: a debug flag, public and private key file locations, app
 * version, event-tracking data, push id and scheme. Each field is read and written through a plain
 * getter and setter pair with no checks or conversion, so every field stays null (or 0 for the
 * int) until a caller sets it.
 */
package com.brivivo.app.cheok.web.model;

import com.meituan.robust.ChangeQuickRedirect;

public class AppInfo {
    /**
     * Robust hot-patch hook; the methods of this class do not call PatchProxy, so a patch
     * installed here cannot redirect them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否数据调试模式
     */
    private int isDebugMode;
    /**
     * 公钥地址
     */
    private String pubFileUrl;
    /**
     * 私钥地址
     */
    private String priFileUrl;
    /**
     * 应用版本号
     */
    private String appVersion;
    /**
     * 埋点
     */
    private String appEv;
    /**
     * 推送ID
     */
    private String pushId;

    /**
     * scheme值
     */
    private String scheme;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * The flag is an int, not a boolean, and this class gives no meaning to any value, so callers
     * decide which numbers count as on.
     */
    public int getIsDebugMode() {
        return isDebugMode;
    }

    public void setIsDebugMode(int isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    public String getPubFileUrl() {
        return pubFileUrl;
    }

    public void setPubFileUrl(String pubFileUrl) {
        this.pubFileUrl = pubFileUrl;
    }

    public String getPriFileUrl() {
        return priFileUrl;
    }

    public void setPriFileUrl(String priFileUrl) {
        this.priFileUrl = priFileUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppEv() {
        return appEv;
    }

    public void setAppEv(String appEv) {
        this.appEv = appEv;
    }
}
