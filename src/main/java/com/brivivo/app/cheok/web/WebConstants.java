/*
 * Holds the web bundle's base address, bridge and storage names, and page routes. Each route is a
 * hash route that starts with either "index.html#" or the overlay prefix "overlay.html#".
 */
package com.brivivo.app.cheok.web;

public class WebConstants {

    /**
     * Not final, so it can be reassigned at run time. None of the routes below are built from it.
     */
    public static String BASE_URL = "http://203.0.113.24:6262/assets/ak/app-personal/";
    public static final String WEB_BRIDGE_NAME = "WebViewJavascriptBridge";
    public static final String WEB_ROOT_DIR = "WEB_DIR";
    public static final String WEB_CACHE_DIR = "WEB_CACHE_DIR";
    public static final String WEB_ZIP_FILE = "WEB_ZIP_FILE.zip";
    /**
     * The routes below are concatenated during class initialisation, so reassigning WEB_PREFIX or
     * WEB_DIALOG later does not change them; INDEX stays "index.html#/index/main".
     * CommonWebActivity strips this same literal from URLs.
     */
    public static String WEB_PREFIX = "index.html#";
    public static String WEB_DIALOG = "overlay.html#";


    /**
     * 关于我们页面
     */
    public static final String ABOUT_US = WEB_PREFIX + "/mine/settings/about";
    /**
     * 首页
     */
    public static final String INDEX = WEB_PREFIX + "/index/main";

    /**
     * 注册和用户协议
     */
    public static final String REG_AGREEMENT = WEB_PREFIX + "/login/protocol";

    public static final String MIX_TEST = WEB_PREFIX + "/demo/mix";

    /**
     * 快速申请贷款
     */
    public static final String LOAN_APPLY = WEB_PREFIX + "/service/car_loan/apply";

    /**
     * 分期购车记录
     */
    public static final String STAGING_BUY_CAR_HISTORY = WEB_PREFIX + "/service/installment/history";

    /**
     * 估值历史记录
     */
    public static final String CAR_ASSESS_HISTORY = WEB_PREFIX + "/service/evaluate/history";

    /**
     * 估值结果详情
     */
    public static final String CAR_ASSESS_RESULT = WEB_PREFIX + "/service/evaluate/detail";

    /**
     * 车辆查询规则查询
     */
    public static final String CAR_RULES_QUERY = WEB_PREFIX + "/service/peccancy/result";

    /**
     * 车辆详情
     */
    public static final String CAR_DETAILS = WEB_PREFIX + "/car/detail";

    /**
     * 添加账单
     */
    public static final String ADD_BILL_URL = WEB_PREFIX + "/service/car_loan/bill/login";


    /**
     * 确认账单
     */
    public static final String GOOD_AFFIRM_BILL = WEB_PREFIX + "/service/easy_loan/confirm_bill";

    /**
     * 借款还款
     */
    public static final String GOOD_LOAN_REPAY = WEB_PREFIX + "/service/easy_loan/repayment";


    /**
     * Holds the same string as REG_AGREEMENT: "index.html#/login/protocol".
     */
    public static final String PROTOCOL_PATH = WEB_PREFIX + "/login/protocol";
    public static final String PRIVACY_PATH = WEB_PREFIX + "/login/privacy";
    /**
     * 弹出窗口
     */
    public static final String CAR_POP_BARFAIN = WEB_DIALOG + "/car/pop_bargain";
}
