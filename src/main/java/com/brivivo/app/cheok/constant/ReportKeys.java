/*
 * Parameter keys attached to analytics events, each a short lower camel case string. Keys are
 * matched by exact string, so the value, not the field name, must stay stable. recommendType is
 * the only field named in camel case rather than upper case.
 */
package com.brivivo.app.cheok.constant;

/**
 * 埋点Key
 */
public class ReportKeys {

    /**
     * The only key here without a comment; its value is the plain lower-case word url.
     */
    public static final String URL = "url";

    // 车辆id
    public static final String CAR_ID = "carId";
    // 车辆特色
    public static final String CAR_FEATURE = "carFeature";
    // 当前数据下标
    public static final String CURRENT_INDEX = "currentIndex";
    // 品牌名称
    public static final String BRAND_NAME = "brandName";
    // 车型名称
    public static final String MODEL_NAME= "modelName";
    // 排序条件
    public static final String SORT = "sort";
    // 当前页码
    public static final String CURRENT_PAGE = "currentPage";
    // 选择的城市
    public static final String CITY = "city";
    // 热搜词
    public static final String HOT_SEARCH = "hotSearch";
    // 关键字
    public static final String KEY_WORD = "keyWord";

    //主输入框 type
    public static final String CAR_TYPE = "carType";

    //主输入框 kmNum
    public static final String KM_NUM = "kmNum";

    //主输入框 age
    public static final String AGE= "age";

    //主输入框 price
    public static final String PRICE = "price";

    //获取用户填写的手机号
    public static final String USER_PHONE = "userPhone";

    //获取推荐车辆类型
    public static final String recommendType = "recommendType";
}
