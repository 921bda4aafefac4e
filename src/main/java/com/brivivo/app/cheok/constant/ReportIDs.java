/*
 * Event IDs for analytics tracking, grouped by screen and action. Following the existing comments,
 * ids starting with s_ name entering a screen and ids starting with c_ name a click, but a few
 * values carry neither prefix. Every value is a separate id, so pairs that differ only by that
 * prefix, such as limitmove_city and c_limitmove_city, are recorded apart. Field names mix upper
 * and lower case, which has no effect on the string values.
 */
package com.brivivo.app.cheok.constant;

/**
 * 埋点事件ID
 */
public class ReportIDs {

    /**
     * 进入估值页
     */
    public static final String s_service_value = "s_service_value";

    /**
     * 进入违章页
     */
    public static final String s_service_violationrecord = "s_service_violationrecord";

    /**
     * 进入分期页
     */
    public static final String s_service_installment = "s_service_installment";

    /**
     * 进入估值页
     */
    public static final String S_VALUE = "s_value";

    /**
     * 点击估值输入车牌
     */
    public static final String C_VALUE_LICENSE = "c_value_license";

    /**
     * 点击估值输入公里数
     */
    public static final String C_VALUE_MILEAGE = "c_value_mileage";

    /**
     * 典型年限车辆充足城市
     */
    public static final String c_Android_calltips = "c_Android_calltips";


    /**
     * 进入估值结果页
     */
    public static final String S_VALUE_RESULT = "s_value_result";

    /**
     * 点击估值输入省市
     */
    public static final String C_VALUE_PROCITY = "c_value_procity";

    /**
     * 点击估值输入车型
     */
    public static final String C_VALUE_CAR = "c_value_car";
    /**
     * 点击估值提交
     */
    public static final String C_VALUE_SUBMIT = "c_value_submit";

    /**
     * 点击首页估值入口
     */
    public static final String c_service_value = "c_service_value";

    /**
     * 进入限迁页
     */
    public static final String S_LIMITMOVE = "s_limitmove";
    /**
     * 点击城市编辑
     */
    public static final String LIMITMOVE_CITY = "limitmove_city";
    /**
     * 点击限迁判别
     */
    public static final String LIMITMOVE_DISCHARGE = "limitmove_discharge";
    /**
     * 进入限迁城市
     */
    public static final String S_LIMITMOVE_LIMITCITY = "s_limitmove_limitcity";

    /**
     * 点击违章首页后限迁入口
     */
    public static final String SERVICE_LIMITMOVE = "service_limitmove";
    /**
     * 点击城市地址编辑
     */
    public static final String C_LIMITMOVE_CITY = "c_limitmove_city";
    /**
     * 点击限迁判别
     */
    public static final String C_LIMITMOVE_DISCHARGE = "c_limitmove_discharge";
    /**
     * 限迁结果页
     */
    public static final String S_LIMITMOVE_RESULT = "s_limitmove_result";
    /**
     * 点击首页分期贷款入口
     */
    public static final String C_SERVICE_INSTALLMENT = "c_service_installment";
    /**
     * 点击首页车辆贷款入口
     */
    public static final String c_service_loanpayment = "c_service_loanpayment";
    /**
     * 点击分期提交按钮
     */
    public static final String C_SERVICE_INSTALLMENT_SUBMIT = "c_service_installment_submit";
    /**
     * 点击列表页预约提交按钮
     */
    public static final String C_LIST_SUBSCRIBE_SUBMIT = "c_list_subscribe_submit";
    /**
     * 点击详情页分期提交按钮
     */
    public static final String C_DETAIL_INSTALLMENT_SUBMIT = "c_detail_installment_submit";
    /**
     * 点击分期申请记录
     */
    public static final String C_SERVICE_INSTALLMENT_APPLICATIONRECORD = "c_service_installment_applicationrecord";
    /**
     * 点击首页违章查询入口
     */
    public static final String c_service_violationrecord = "c_service_violationrecord";
    /**
     * 点击首页限迁查询入口
     */
    public static final String C_SERVICE_LIMITMOVE = "c_service_limitmove";
    /**
     * 点击首页车辆还款入口
     */
    public static final String C_SERVICE_CARREPAYMENT = "c_service_carrepayment";
    /**
     * 点击首页视频看车入口
     */
    public static final String c_service_videocheck = "c_service_videocheck";
    /**
     * 点击服务页横幅
     */
    public static final String C_SERVICE_BANNER = "c_service_banner";
    /**
     * 进入预约列表页
     */
    public static final String S_PERSONAL_SUBSCRIBE = "s_personal_subscribe";
    /**
     * 点击列表页预约
     */
    public static final String C_LIST_SUBSCRIBE = "c_list_subscribe";
    /**
     * 点击预约详情页
     */
    public static final String S_PERSONAL_SUBSCRIBE_DETAIL = "s_personal_subscribe_detail";
    /**
     * 点击消息列表页砍价状态跳转
     */
    public static final String S_PERSONAL_BARGAIN = "s_personal_bargain";
    /**
     * 点击消息列表页砍价状态跳转聊天页面
     */
    public static final String C_PERSONAL_BARGAIN_CALL = "c_personal_bargain_call";
    /**
     * 点击消息列表页降价提醒跳转详情页
     */
    public static final String S_PERSONAL_CUTPRICE = "s_personal_cutprice";
    /**
     * 点击消息列表页降价提醒跳转与店家聊天
     */
    public static final String C_PERSONAL_CUTPRICE_CALL = "c_personal_cutprice_call";
    /**
     * 点击消息列表页降价提醒跳转与店家砍价
     */
    public static final String C_PERSONAL_CUTPRICE_BARGAIN = "c_personal_cutprice_bargain";
    /**
     * 点击消息列表页降价提醒跳转车辆详情
     */
    public static final String C_PERSONAL_CUTPRICE_DETAIL = "c_personal_cutprice_detail";

    /**
     * 点击启动页
     */
    public static final String PUBLICE_STARTPAGE = "publice_startpage";
    /**
     * This is the same event name as PUBLICE_STARTPAGE above but with a c_ prefix; the two strings
     * differ, so which field a caller passes decides which id is recorded.
     */
    public static final String C_PUBLICE_STARTPAGE = "c_publice_startpage";

    /**
     * 进入启动页
     */
    public static final String S_PUBLICE_STARTPAGE = "s_publice_startpage";

    /**
     * 进入首页
     */
    public static final String S_HOME = "s_home";

    /**
     * 点击首页焦点图
     */
    public static final String C_HOME_FOCUS = "c_home_focus";

    /**
     * 点击底部导航
     */
    public static final String C_PUBLIC_NAVIGATION_HOME = "c_publice_navigation_home";
    /**
     * The navigation ids spell publice in the stored string while the field names say PUBLIC; the
     * string is what identifies the event, so it must be kept as it is.
     */
    public static final String C_PUBLIC_NAVIGATION_BUYCAR = "c_publice_navigation_buycar";
    /**
     * All four tab ids share the c_publice_navigation_ prefix and differ only in their last word,
     * so a new tab needs a new last word to stay distinct.
     */
    public static final String C_PUBLIC_NAVIGATION_SERVICE = "c_publice_navigation_service";
    public static final String C_PUBLIC_NAVIGATION_PERSONAL = "c_publice_navigation_personal";


    /**
     * 点击导航搜索点击文字搜索
     */
    public static final String C_PUBLIC_SEARCH_TOUCHBOX = "c_publice_search_touchbox";

    /**
     * 点击搜索建议
     */
    public static final String C_PUBLIC_SEARCH_SUGGEST = "c_publice_search_suggest";
    /**
     * 点击导航搜索点语音搜索
     */
    public static final String PUBLICE_SEARCH_TOUCHSEARCH = "publice_search_touchsearch";
    /**
     * This is paired with PUBLICE_SEARCH_TOUCHSEARCH above, which has no c_ prefix; the two are
     * distinct ids.
     */
    public static final String C_PUBLICE_SEARCH_TOUCHSEARCH = "c_publice_search_touchsearch";

    /**
     * 进入搜索页
     */
    public static final String S_PUBLICE_SEARCHPAGE = "s_publice_searchpage";


    /**
     * 点击热搜
     */
    public static final String SEARCH_HOT = "search_hot";
    /**
     * As with the search ids, SEARCH_HOT and C_SEARCH_HOT are distinct strings and are recorded
     * separately.
     */
    public static final String C_SEARCH_HOT = "c_search_hot";


    /**
     * 点击默认排序
     */
    public static final String C_LIST_SORT_DEFAULT = "c_list_sort_default";
    /**
     * 点击价格排序
     */
    public static final String C_LIST_SORT_PRICE = "c_list_sort_price";
    /**
     * 点击公里数排序
     */
    public static final String C_LIST_SORT_MILEAGE = "c_list_sort_mileage";
    /**
     * 点击占比筛选
     */
    public static final String C_LIST_SORT_SCALE = "c_list_sort_scale";
    /**
     * 点击城市筛选
     */
    public static final String C_LIST_SORT_CITY = "c_list_sort_city";
    /**
     * 点击品牌筛选
     */
    public static final String C_LIST_SORT_BRAND = "c_list_sort_brand";
    /**
     * 点击车型筛选
     */
    public static final String C_LIST_SORT_CAR = "c_list_sort_car";
    /**
     * 点击自定义价格筛选
     */
    public static final String C_LIST_SORT_CUSTOMPRICE = "c_list_sort_customprice";
    /**
     * 点击筛选页价格
     */
    public static final String C_LIST_SORTPAGE_PRICE = "c_list_sortpage_price";
    /**
     * 点击筛选页品牌
     */
    public static final String C_LIST_SORTPAGE_BRAND = "c_list_sortpage_brand";
    /**
     * 点击筛选页变速箱
     */
    public static final String C_LIST_SORTPAGE_GEARBOX = "c_list_sortpage_gearbox";
    /**
     * 点击筛选页排量
     */
    public static final String C_LIST_SORTPAGE_DISPLACEMENT = "c_list_sortpage_displacement";

    /**
     * 点击无限制车辆
     */
    public static final String C_LIST_SORT_UNLIMITEDCAR = "c_list_sort_unlimitedcar";
    /**
     * 点击公里数从低到高
     */
    public static final String C_LIST_SORT_MILEAGE_SHORT= "c_list_sort_mileage_short";



    /**
     * 点击车源列表查看车辆详情
     */
    public static final String C_LIST_DETAIL = "c_list_detail";

    /**
     * Like several other fields in this class it has a lower-case name, but its value follows the
     * c_list_ click pattern of the list screen ids.
     */
    public static final String c_list_godcarbanner = "c_list_godcarbanner";
    /**
     * 点击详情页意向
     */
    public static final String C_DETAIL_PURPOSE = "c_detail_purpose";

    /**
     * 进入列表页
     */
    public static final String S_LIST = "s_list";
    /**
     * 进入详情页
     */
    public static final String S_DETAIL = "s_detail";

    /**
     * 列表页改变城市
     */
    public static final String C_LIST_CHANGECITY = "c_list_changecity";

    /**
     * 列表页加载失败后刷新
     */
    public static final String C_LIST_LOADINGERROR_REFRESH = "c_list_loadingerror_refresh";

    /**
     * 列表页推荐车辆
     */
    public static final String S_LIST_RECOMMEND_AREACAR = "s_list_recommend_areacar";
    /**
     * The screen-view ids for the recommended area cars and the guessed cars come first, followed
     * by the matching click ids; all four strings differ.
     */
    public static final String S_LIST_RECOMMEND_GUESSCAR = "s_list_recommend_guesscar";
    public static final String C_LIST_RECOMMEND_AREACAR = "c_list_recommend_areacar";
    public static final String C_LIST_RECOMMEND_GUESSCAR = "c_list_recommend_guesscar";

    /**
     * 搜索无结果时推荐排序
     */
    public static final String C_LIST_SEARCHEMPTY_RECOMSORT = "c_list_searchempty_recomsort";

    /**
     * 列表页排序与筛选
     */
    public static final String C_LIST_SORT_PRICELOWEST = "c_list_sort_pricelowest";
    /**
     * These continue the c_list_sort_ family under the comment above. The lowest and highest price
     * ids are separate from C_LIST_SORT_PRICE, whose value carries no direction.
     */
    public static final String C_LIST_SORT_PRICEHIGHEST = "c_list_sort_pricehighest";
    public static final String C_LIST_SORT_RELEASETIME = "c_list_sort_releasetime";
    /**
     * Age, feature, emission standard and colour each have their own sort id, so sorting by one of
     * them is recorded under a distinct string.
     */
    public static final String C_LIST_SORT_AGE = "c_list_sort_age";
    public static final String C_LIST_SORT_FEATURE = "c_list_sort_feature";
    public static final String C_LIST_SORT_EMISSIONSSTANDARDS = "c_list_sort_emissionsstandards";
    public static final String C_LIST_SORT_COLOR = "c_list_sort_color";

    /**
     * 首页改变城市
     */
    public static final String C_HOME_CHANGECITY = "c_home_changecity";

    //筛选无结果时预约
    public static final String C_LIST_RETRIEVALEMPTY_SUBSCRIBE = "c_list_retrievalempty_subscribe";
    //筛选无结果时提交意向
    public static final String C_LIST_RETRIEVALEMPTY_PURPOSE = "c_list_retrievalempty_purpose";


    //点击关注
    public static final String c_detail_collect = "c_detail_collect";
    //点击加入对比
    public static final String c_detail_contrast = "c_detail_contrast";
    //点击车辆分享
    public static final String c_detail_share = "c_detail_share";
    //点击微信分享
    public static final String c_detail_share_wechat = "c_detail_share_wechat";
    //点击朋友圈分享
    public static final String c_detail_share_wechatmoments = "c_detail_share_wechatmoments";

    //点击QQ分享
    public static final String c_detail_share_qq = "c_detail_share_qq";

    //点击Qzone分享
    public static final String c_detail_share_qqspace = "c_detail_share_qqspace";

    //点击进入小对比，开始对比
    public static final String c_contrast_contrastbtn = "c_contrast_contrastbtn";
    //点击关注开始对比
    public static final String c_collection_contrast = "c_collection_contrast";
    //点击浏览车辆开始对比
    public static final String c_browse_contrast = "c_browse_contrast";
    //点击关注开始对比
    public static final String c_contrast_collectionbtn = "c_contrast_collectionbtn";
    //点击浏览车辆开始对比
    public static final String c_contrast_browsebtn = "c_contrast_browsebtn";

    //点击详情页车辆图片
    public static final String c_picture_hideinfor = "c_picture_hideinfor";
    //对比页
    public static String s_contrast = "s_contrast";
    /**
     * Like s_contrast above, these two are declared without final, so they are not compile-time
     * constants. Each read takes the field's current value at runtime instead of a copy inlined
     * into the caller.
     */
    public static String s_contrast_result_across = "s_contrast_result_across";
    public static String s_contrast_result_normal = "s_contrast_result_normal";
    /**
     * The picture ids are final again. The across and normal suffixes split one picture screen
     * into two ids, as the contrast result ids do.
     */
    public static final String s_detail_picture_across = "s_detail_picture_across";
    public static final String s_detail_picture_normal = "s_detail_picture_normal";
    /**
     * The city screen id has no comment of its own. It stays separate from the list and home
     * change-city click ids, which use the c_ prefix.
     */
    public static final String s_city = "s_city";
}
