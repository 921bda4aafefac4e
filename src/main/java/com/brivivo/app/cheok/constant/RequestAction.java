/*
 * Collects the action-name strings that identify each request the client can issue. They are
 * grouped loosely by feature: system dictionaries, verification codes and login, payment and
 * bank-card binding, car search, comparison and collection, subscriptions, loans, video
 * interviews, violation and driving-restriction lookups, and contacts. Each field is a public
 * static final String set from a literal, so Java treats it as a compile-time constant and copies
 * it into every class that reads it. Changing a value therefore means recompiling those readers
 * too. Callers pass on the value, not the field name, so the two may differ without effect.
 */
package com.brivivo.app.cheok.constant;

public class RequestAction {
    /**
     * Values are plain camelCase action names, and they must match the receiving side character
     * for character. Two fields with near-identical names can still carry unrelated strings, as
     * the bank-card group below shows.
     */
    public static final String SYSTEM_STATIC_CONFIG_LIST = "getSystemStaticConfigList";//静态字典数据列表
    public static final String SYSTEM_MODEL_LIST = "getSystemModelList";//型号列表
    public static final String SYSTEM_BRAND_LIST = "getSystemBrandList";//品牌列表
    public static final String SYSTEM_FACTORY_LIST = "getSystemFactoryList";//厂商列表
    public static final String SYSTEM_STYLE_LIST = "getSystemStyleList";//款式列表
    public static final String SYSTEM_REGION_LIST = "getSystemRegionList";//地区列表
    public static final String SYSTEM_ADVERT_LIST = "getSystemAdvertList";//广告配置列表
    public static final String SYSTEM_BREAK_RULES = "getSystemBreakRules";//违章规则列表
    public static final String SYSTEM_PLACEHOLDER_LIST = "getSystemPlaceholderList";
    public static final String SYSTEM_PATH_CONFIG = "getSystemPathConfig";
    public static final String SMS_CODE = "getSmsCode";//获取短信验证码
    public static final String VOICE_CODE = "getVoiceCode";//获取语音验证码
    public static final String FAST_LOGIN = "fastLogin";//手机快速登录
    public static final String GET_USER_INFO = "getUserInfo";//获取用户信息
    public static final String COMMON_PAY = "commonPay";//通用支付
    /**
     * Despite the IS_ prefix this is just another action string, not a boolean. The answer to the
     * question comes back from the request it names.
     */
    public static final String IS_BIND_APPROVAL = "isBindApproval";//是否未审核通过绑定银行卡
    public static final String SETTING_SUBMIT_SUGGESTION = "submitSuggestion";//提交建议
    public static final String SERVICE_MENU_PERMISSION = "servicePermission";//服务页菜单权限
    public static final String HOT_SEARCH = "hotSearch";//车源搜索页面热词
    public static final String SYSTEM_UPDATE_VERSION = "getSystemUpdateVersion";//获取版本更新信息
    public static final String SYSTEM_UPDATE_HTML = "getSystemUpdateHtml";//更新内容文件
    public static final String SEARCH_CAR = "searchCar";//搜索车源
    public static final String GET_COLLECT_CAR_LIST = "getCollectCarList";//获取收藏车源列表
    /**
     * Only checks whether bargaining is allowed for a car; the lists of bargains and deleted
     * bargains use getBargainList and getBargainDeleteList further down.
     */
    public static final String ACTION_BARGAIN_CHECK = "bargainCheck";//检查车辆是否可以砍价

    public static final String ACTION_SHOPPING_PLANNING = "shoppingPlanning";//提交购车规划
    public static final String SUBSCRIBE_CAR = "subscribeCar";//订阅车源

    public static final String ACTION_GET_BBC_STATUS= "getBBCStatus";

    public static final String ACTION_FEEDBACK_MENU = "feedbackMenu";

    public static final String SUBSCRIBE_LIST = "subscribeList";//订阅列表
    public static final String SUBSCRIBE_DETAILS = "subscribeDetails";//订阅详情

    /**
     * This pair and the next two fields feed the comparison screens. Browsed cars come from
     * compareBrowseCar, collected cars from compareCollectCar, and the side-by-side details from
     * compareCarDetailList. A single car's comparison detail is the separate compareCarDetail.
     */
    public static final String ACTION_COMPARE_BROWSE_LIST = "compareBrowseCar";//第一次进入车源对比页面，获取已经浏览过车源的列表

    public static final String ACTION_COMPARE_CAR_LIST_INFO = "compareCarDetailList";// 对比车详情列表
    public static final String ACTION_COMPARE_COLLECT_LIST = "compareCollectCar";//获取收藏列表

    public static final String SUPPORT_BANK_LIST = "getSupportBankList";//获取支持绑定的银行列表
    public static final String BIND_UNION_PAY_BANK = "bindUnionPayBank";//绑定银联
    public static final String REFUND_BANK_CARD = "refundBankCard";//获取退款银行卡信息
    /**
     * The field name and the string differ: the value actually sent is checkRefundBankCard, which
     * belongs with refundBankCard and bindRefundBankCard in the refund-card group.
     */
    public static final String CHECK_BIND_BANK_INFO = "checkRefundBankCard";//检测绑定银行卡信息
    /**
     * bindCheckBank is a different action from checkRefundBankCard above, even though both field
     * names combine bind, check and bank.
     */
    public static final String BIND_CHECK_BANK = "bindCheckBank";
    public static final String BIND_BANK_CARD_CODE = "getBindBankCardCode";//获取银行预留手机号短信验证码
    public static final String BIND_BANK_CARD = "bindRefundBankCard";//绑定退款银行卡
    public static final String SERVICE_USER_IS_REALNAME = "isRealName";//判断用户是否实名

    public static final String SCREEN_CAR_NUMBER = "getScreenCarNumber";//车源筛选的分组车辆的数量
    public static final String BIND_DEVICE_TOKEN = "bindDeviceToken";// 绑定设备唯一识别号
    public static final String VIDEO_INTERVIEW_STATUS = "getVideoStatus";
    /**
     * Count and list of pending video interviews are two separate actions; the status and the
     * cancel action are getVideoStatus and videoCancelWaiting.
     */
    public static final String VIDEO_INTERVIEW_WAITINGFOR_COUNT = "getVideoInterviewCount";
    public static final String VIDEO_INTERVIEW_WAITINGFOR_FOR = "getWaitingForVideoInterview";

    public static final String SERVICE_ASSESS_QUERY = "queryAssess";//查询估值
    public static final String ACTION_SERVICE_ASSESS_QUERY_COUNT = "serviceAssessQueryCount";//估值查询次数
    public static final String SERVICE_GOOD_LOAN_QUERY = "queryGoodLoan";//查询极速贷信息
    public static final String SERVICE_GOOD_LOAN_ISBILL = "isGoodLoanBind";//是否显示入口
    /**
     * getPaymentInfo is a different string from getPayInfo at the end of the class, so the two
     * fields are not interchangeable.
     */
    public static final String SERVICE_GOOD_LOAN_GET_BIZ_INFO = "getPaymentInfo";//获取业务信息

    /**
     * stageServiceBuyCar is distinct from stageBuyCar further down; each field sends its own
     * action.
     */
    public static final String SERVICE_STAGE_BUY_CAR = "stageServiceBuyCar";//提交分期购车
    public static final String POLL_EVENT = "pollEvent";//事件推送
    public static final String ACTION_OPERATE_AD_UPDATE="operateAdUpdate"; // 活动接口
    public static final String ACTION_POLL_AD_UPDATE="pollAdUpdate"; // 开屏广告

    /**
     * The loan list is split into two actions by state, waiting and ended, so showing both states
     * takes two requests.
     */
    public static final String SERVICE_GOOD_LOAN_WAIT_LIST = "getWaitGoodLoanList";
    public static final String SERVICE_GOOD_LOAN_END_LIST = "getEndGoodLoanList";
    public static final String ACTION_CHECK_MILEAGE="checkMileage";
    public static final String ACTION_SERVICE_CHECK_IS_SUPPORT="checkServiceIsSupport";

    public static final String ACTION_BARGAIN_LIST="getBargainList";
    public static final String ACTION_REDUCE_PRICE_WARNING_LIST="getReducePriceWarningList";
    public static final String ACTION_BARGAIN_DELETE_LIST="getBargainDeleteList";


    public static final String ACTION_SERVICE_BREACH_HISTORY="getViolationHistory";
    public static final String ACTION_SERVICE_BREACH_HISTORY_DELETE="deleteViolationHistory";
    public static final String ACTION_GET_ROOM_NUMBER="getRoomNumber";

    public static final String ACTION_GET_ROOM_CALLBACK="getRoomCallback";
    /**
     * The value starts with get although the field is named for deletion; the string is what
     * counts.
     */
    public static final String ACTION_REDUCE_PRICE_DELETE="getReducePriceDelete";

    public static final String ACTION_CANCEL_SUBSCRIBE="cancelSubscribe";

    public static final String ACTION_CHECK_CAR_COLLECT="checkCarCollect";
    public static final String ACTION_SEARCH_BRAND="searchBrand";
    public static final String ACTION_VIDEO_CANCEL_WAITING="videoCancelWaiting";
    public static final String ACTION_COLLECT_CAR_CANCEL="collectCarCancel";
    public static final String ACTION_COLLECT_CAR_COLLECT="collectCarCollect";
    public static final String ACTION_POST_HEARTBEAT="postHeartbeat";
    public static final String ACTION_VIRTUAL_NUMBER="virtualNumber";
    /**
     * Sends getBankBranch, the branch lookup used when choosing a bank branch.
     */
    public static final String ACTION_FIND_SUB_BANK_CARD_INFO="getBankBranch";
    public static final String ACTION_VIEDO_LOGIN_SIGN="getVideoSign";
    public static final String ACTION_UPLOAD_BROWSE="uploadBrowse";
    public static final String GET_MINE_FRAGMENT_MESSAGE_COUNT="getMineFragmentMessageCount";
    public static final String GET_MINE_FRAGMENT_OTHER_COUNT="getMineFragmentOtherCount";
    /**
     * Car-loan refund lists are split into waiting and already-refunded actions, with carLoadRepay
     * as the repayment action.
     */
    public static final String CAR_LOAD_WAIT_REFUND = "getCarLoadWaitRefundList";
    public static final String CAR_LOAD_ALREADY_REFUND = "getCarLoadAlreadyRefundList";
    public static final String CAR_LOAD_REPAY = "carLoadRepay";


    /**
     * submitPayGoodLoan submits the payment, while queryGoodLoan and getPaymentInfo above only
     * read loan and payment data.
     */
    public static final String SERVICE_GOOD_LOAD_PAY_SUBMIT = "submitPayGoodLoan";
    public static final String ACTION_GET_FIRST_REGDATE="getFirstRegdate";

    public static final String CRASH_LOG_UPLOAD = "crashUpload";
    //业务车辆列表
    public static final String BUSINESS_CAR_LIST = "getBusinessCarList";
    public static final String STAGE_BUY_CAR = "stageBuyCar";
    public static final String INDEX_STAGING_CAR = "getStagingCars";
    public static final String LIMIT_SEARCH_CITY = "limitSearchCity";//限行城市
    /**
     * The limit actions run in sequence around one query. limitSearchCity lists the cities,
     * limitSearchEmission and limitEmission give yearly and per-city tail-number data, and
     * limitSubmit returns whether the car is restricted.
     */
    public static final String LIMIT_SEARCH_EMISSION = "limitSearchEmission";//自然年度汇总信息
    public static final String LIMIT_SUBMIT = "limitSubmit";//是否限行
    public static final String LIMIT_EMISSION = "limitEmission";//各个限行城市的尾号
    public static final String ACTION_COMPARE_CAR_DETAIL="compareCarDetail";
    /**
     * getCarCookies and cancelCookies form a read/clear pair under the same cookies naming.
     */
    public static final String GET_CAR_COOKIES = "getCarCookies";

    public static final String COOKIES_CANCEL ="cancelCookies";

    /**
     * The read and remove actions carry different spellings of contacts in their values, so the
     * exact strings must be copied rather than retyped.
     */
    public static final String GET_CONSTACTS_LIST="getConstactsList";
    public static final String REMOVE_CONSTACTS="removeContacts";
    public static final String ACTION_UPLOAD_CONTACTS="uploadContacts";
    public static final String GET_PAY_INFO = "getPayInfo";

}
