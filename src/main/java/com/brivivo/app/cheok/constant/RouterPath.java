/*
 * Lists the route strings for app pages as custom-scheme URIs, each made of the scheme, the host
 * and a slash-separated page path. The scheme and host also appear on their own so incoming URIs
 * can be matched. Every value is a literal rather than an expression built from PREFIX, SCHEME or
 * HOST. Changing any of those three therefore leaves the full routes untouched, and each route has
 * to be edited by hand.
 */
package com.brivivo.app.cheok.constant;

public class RouterPath {
    /**
     * PREFIX is exactly SCHEME followed by ://, then HOST, then a slash. All full routes in this
     * class start with this text.
     */
    public final static String PREFIX = "btcust://www.brivivo.com/";
    //搜索城市
    public final static String CITY_SEARCH = "btcust://www.brivivo.com/common/search/city";
    //协议
    public final static String LOGIN_AGREEMENT = "btcust://www.brivivo.com/login/protocol";
    //引导页
    public final static String GUIDE = "btcust://www.brivivo.com/launcher/guide";
    //主机
    public final static String HOST = "www.brivivo.com";
    /**
     * A second host kept apart from HOST; none of the routes in this class use it.
     */
    public static final String AIKA_HOST = "awp.autotrade.example";
    //登录
    public final static String LOGIN = "btcust://www.brivivo.com/login";
    //通知
    public final static String NOTIFY_DIALOG = "btcust://www.brivivo.com/common/notification/dialog";
    //支付初始页
    public final static String PAY_INIT ="btcust://www.brivivo.com/common/pay/init";
    //协议头
    public static final String SCHEME = "btcust";
    //飞入飞出动画页面
    public static final String BOOT ="btcust://www.brivivo.com/boot";
    //通用弹窗
    public static final String COMM_WEB_DIALOG="btcust://www.brivivo.com/common/web-dialog";
    /**
     * The index routes share the index segment: main, car, service and mine are the tab pages.
     */
    public final static String INDEX_MAIN = "btcust://www.brivivo.com/index/main";//首页

    // 常用浏览网页协议
    public static final String COMMON_WEB="btcust://www.brivivo.com/common/web";
    // 一键拨号（电话列表）
    public static final String NOTICE_PATH="btcust://www.brivivo.com/notice/list"; //电话列表
    /**
     * BUSSINESS_MAIN and BUSINESS_CAR hold the identical route. Both open the same page, and
     * comparing a URI against them cannot tell which was meant.
     */
    public final static String BUSSINESS_MAIN = "btcust://www.brivivo.com/index/car";//车源首页
    public static final String BUSINESS_CAR = "btcust://www.brivivo.com/index/car";
    public final static String SERVICE_MAIN = "btcust://www.brivivo.com/index/service";//服务首页
    public final static String MINE_MAIN = "btcust://www.brivivo.com/index/mine";//我的首页
    public final static String SEARCH_CAR = "btcust://www.brivivo.com/car/search";//车源搜索页面
    public final static String CAR_DETAIL = "btcust://www.brivivo.com/car/detail";//车辆详情
    public final static String BUSINESS_SCREEN = "btcust://www.brivivo.com/index/business/screen";//车源筛选
    /**
     * The colour filter's path is the screen filter's path plus /color, so a prefix match on the
     * screen route also matches this one.
     */
    public final static String BUSINESS_SCREEN_COLOR = "btcust://www.brivivo.com/index/business/screen/color";//车源筛选颜色
    public final static String ASSESS_CAR="btcust://www.brivivo.com/service/evaluate";
    /**
     * The installment pages nest under one path: intention, success and history are children of
     * the base installment route.
     */
    public static final String SERVICE_STAGING_CAR = "btcust://www.brivivo.com/service/installment";//分期购主页
    public static final String SERVICE_STAGING_INTENTION_CAR = "btcust://www.brivivo.com/service/installment/intention";//分期购意向提交
    public static final String STAGING_SUCCESS = "btcust://www.brivivo.com/service/installment/success";//分期购意向提交成功
    public static final String STAGING_RECORD_HISTORY = "btcust://www.brivivo.com/service/installment/history";//分期购申请记录
    public static final String REDUCEPRICE_WARNING="btcust://www.brivivo.com/mine/reduce_price_warning_list"; // 降价预警界面

    public final static String COMPARE_CAR_SELECT = "btcust://www.brivivo.com/business/compare/car_select";//对比车源筛选

    /**
     * Unlike every other route here, this is a bare path with no scheme or host. Prefixing it with
     * PREFIX gives a URI of the same shape as the rest.
     */
    public static final String USER_INFO = "mine/userInfo";

    public static final String COMPARE_CAR_DETAIL="btcust://www.brivivo.com/business/compare/car_detail";//车源详情对比
    /**
     * The easy_loan pages sit under service, while the quick_loan pages below sit under
     * wap/repayment. The two groups share no path prefix.
     */
    public static final String GOOD_LOAN_BILL_LIST = "btcust://www.brivivo.com/service/easy_loan/list";//极速贷还款列表

    public static final String  GOOD_LOAN_QUERY_BILL = "btcust://www.brivivo.com/service/easy_loan/bill_check";//极速贷支付页
    public static final String  GOOD_LOAN_REFUND_RESULT = "btcust://www.brivivo.com/service/easy_loan/submit_result";//极速贷提交结果
    public static final String  LOAN_BILL_LIST = "btcust://www.brivivo.com/wap/repayment/service/quick_loan/list";//速贷还款列表
    public static final String  LOAN_QUERY_BILL = "btcust://www.brivivo.com/wap/repayment/service/quick_loan/bill_check";//速贷支付页

    public final static String ASSESS_HISTORY="btcust://www.brivivo.com/service/evaluate/history";
    public final static String ASSESS_DETAIL="btcust://www.brivivo.com/service/evaluate/detail";
    public final static String SELECT_CITY="btcust://www.brivivo.com/common/select/city";


    //服务
    public final static String WAITING_FOR_VIDEO_INTERVIEW = "btcust://www.brivivo.com/service/waiting_for_video_interview";
    /**
     * This path starts with videointerview rather than service, unlike the waiting-room route
     * above it.
     */
    public final static String VIDEO_INTERVIEW_PERMISSION = "btcust://www.brivivo.com/videointerview/app_permission";
    public static final String CHECK_VIOLATION = "btcust://www.brivivo.com/service/peccancy";
    //违章记录
    public static final String CHECK_VIOLATION_HISTORY = "btcust://www.brivivo.com/service/peccancy/list";
    //违章结果
    public static final String VIOLATION_DETAILS = "btcust://www.brivivo.com/service/peccancy/result";
    //车辆估值
    public final static String MAINTENANCE_DETAIL="btcust://www.brivivo.com/carAppraisal/detail";//维护详情
    public static final String CHECK_PAY_MOBILE = "btcust://www.brivivo.com/check/pay/phone";
    public static final String MINE_CONTACT="btcust://www.brivivo.com/mine/contact";

    public final static String ABOUT_US="btcust://www.brivivo.com/mine/settings/about";
    public static final String MINE_SUBSCRIBE_LIST = "btcust://www.brivivo.com/mine/subscription/list";//我的订阅列表
    public static final String MINE_SUBSCRIBE_DETAILS = "btcust://www.brivivo.com/mine/subscription/detail";//我的订阅详情


    public static final String MINE_COLLECT="btcust://www.brivivo.com/mine/collection"; // 我的收藏
    public static final String MINE_SCAN="btcust://www.brivivo.com/mine/browser"; // 浏览记录
    public static final String ACCOUNT_SETTING="btcust://www.brivivo.com/mine/settings";
    /**
     * The feedback path uses setting in the singular while ACCOUNT_SETTING uses settings. Routes
     * must match exactly, so the two do not share a prefix.
     */
    public static final String SETTING_FEEDBACK="btcust://www.brivivo.com/mine/setting/feedback";
    public static final String SETTING_EXPLAIN="btcust://www.brivivo.com/wap/repayment/service/quick_loan/permission_note";
    /**
     * This is BANK_BRANCH's route with /search appended, placing the search page beneath the
     * branch list.
     */
    public static final String SEARCH_BANK_BRANCH = "btcust://www.brivivo.com/service/car_loan/bindbk/bank_branch_support/search";
    public static final String LIMIT_CHECK = "btcust://www.brivivo.com/service/limit_check";//限行查询城市
    public static final String LIMIT_CHECK_CITY = "btcust://www.brivivo.com/service/limit_check/city";//请选择城市
    public static final String LIMIT_CHECK_RESULT = "btcust://www.brivivo.com/service/limit_check/result";//限行结果



    public final static String QRCODE="btcust://www.brivivo.com/common/qrcode";

    /**
     * The two previews differ only by the _web suffix. Per the inline notes, the plain one shows
     * network images and the suffixed one local images.
     */
    public final static String IMAGE_PREVIEW="btcust://www.brivivo.com/common/image_preview";//网络图片
    public final static String IMAGE_PREVIEW_WEB="btcust://www.brivivo.com/common/image_preview_web";//本地图片
    public static final String BARGAIN_RECORD_LIST = "btcust://www.brivivo.com/mine/bargain_record_list";

    public static final String SHOPPING_PLANNING_WEB = "btcust://www.brivivo.com/mine/car_intention/intention";


    /**
     * The path segment here is serve, not service as in the other service routes.
     */
    public static final String USER_PROTOCOl = "btcust://www.brivivo.com/serve/repayment/user_protocol";

    public static final String SHOPPING_PLANNING = "btcust://www.brivivo.com/mine/shopping_planning_list";

    public static final String SEARCH_BRAND_MODEL="btcust://www.brivivo.com/common/select/search-brand-model";

    public static final String SELECT_FIRST_REGDATE="btcust://www.brivivo.com/service/select/first-regdate";

    public static final String BRAND_SLE="btcust://www.brivivo.com/common/select/brand-sle";

    public static final String SYSINFO="btcust://www.brivivo.com/sysinfo"; // 系统信息

    public static final String CAR_STYLE_SELECT="btcust://www.brivivo.com/common/select/car-style-select"; // 车型款式选择

    //绑定银行卡
    public static final String SUPPORT_BANK_LIST = "btcust://www.brivivo.com/service/car_loan/bindbk/bank_support";
    public static final String BANK_BRANCH = "btcust://www.brivivo.com/service/car_loan/bindbk/bank_branch_support";
    public static final String REFUND_BANK_CARD = "btcust://www.brivivo.com/service/car_loan/bankcard";
    public static final String BIND_REFUND_BANK_CARD_CHECK_PHONE = "btcust://www.brivivo.com/service/car_loan/bindbk/validate";
    public static final String BIND_REFUND_BANK_CARD = "btcust://www.brivivo.com/service/car_loan/bindbk";
    public static final String BIND_UNIONPAY_SUCCESS = "btcust://www.brivivo.com/service/car_loan/bindbk/success";
    public static final String CAR_LOAD_REFUND = "btcust://www.brivivo.com/service/car_loan/list";
    /**
     * The path segment is car_rest_type under busi, spelled as shown.
     */
    public static final String CAR_RESET_TYPE="btcust://www.brivivo.com/busi/car_rest_type/select";//车牌类型


}
