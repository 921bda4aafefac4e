/*
 * Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize), which no registry
 * serves; written from the project's ShareHelper. Keeps the platform keys it is given; the
 * stand-in contacts no platform, so nothing reads them.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sQQZoneId;
    private static String sQQZoneKey;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQZoneId = appId;
        sQQZoneKey = appKey;
    }
}
