/*
 * Holds the server addresses the client uses: an interface base URL, a second network base,
 * per-environment alternatives for the interface and for reporting, a report host with relative
 * endpoint paths, and video service settings. BASE_URL, BASE_NET_URL, REPORT_HOST, the report
 * paths and the video fields are public static but not final. Any code can reassign them at
 * runtime, and readers see whatever was assigned last. The environment constants are final.
 */
package com.brivivo.app.cheok.constant;

public class Urls {
    /**
     * Starts with the same value as RELEASE_URL. Assigning one of the environment constants below
     * points it at that environment instead.
     */
    public static String BASE_URL = "https://www.autotrade.example/personal-client-interface/m";
    public static String BASE_NET_URL = "https://kjsrv.autotrade.example";

    /**
     * 历史发布环境
     */
    public static final String RELEASE_PREP_TEST_URL = "http://www.staging.example/personal-client-interface/m";

    /**
     * 直播、预发布测试环境
     */
    public static final String RELEASE_PREP_URL = "http://www.staging.example/personal-client-interface/m";

    /**
     * debug
     */
    public static final String DEBUG_URL = "http://192.168.100.132:7666/personal-client-interface/m";

    /**
     * 正式环境
     */
    public static final String RELEASE_URL = "https://www.autotrade.example/personal-client-interface/m";

    /**
     * 开发测试环境
     */
    public static final String DEV_TEST_URL = "http://www.devtest.example:5510/personal-client-interface/m";

    /**
     * debug
     */
    public static final String DEBUG_REPORT_URL = "http://192.168.100.223:9090";

    /**
     * All five report URLs, including DEBUG_REPORT_URL above, hold the same address. Picking one
     * by environment does not change where reports go.
     */
    public static final String DEV_TEST_REPORT_URL = "http://192.168.100.223:9090";

    public static final String RELEASE_REPORT_URL = "http://192.168.100.223:9090";

    public static final String RELEASE_PREP_TEST_REPORT_URL = "http://192.168.100.223:9090";


    public static final String RELEASE_PREP_REPORT_URL = "http://192.168.100.223:9090";

    /**
     * 正式服务
     */
    public static String REPORT_HOST = "https://track.autotrade.example";
    /**
     * These paths begin with a slash and REPORT_HOST ends without one, so plain concatenation of
     * host and path yields a single slash between them.
     */
    public static String REPORT_MESSAGE = "/data/receive/app";
    public static String CRASH_ERROR_SUBMIT = "/system/log/appException/2_3_2";
    public static String UPDATE_REPAIR = "/system/data/update_repair/1_0_0_0";


    public static String VIDEO_URL = "vs.video-service.example";
    /**
     * The port is kept as an int apart from VIDEO_URL, which carries only a host name with no
     * scheme or port.
     */
    public static int VIDEO_PORT = 8906;
    public static String VIDEO_PWD = "VIDEO_PASSWORD_PLACEHOLDER";
}
