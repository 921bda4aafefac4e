/*
 * Keys for values stored in SharedPreferences, with two int settings that are not keys. Members
 * are implicitly public static final. The int values are compile-time constants copied into
 * callers, so a change reaches a caller only when that caller is recompiled. As an example of the
 * page size, 45 items span three pages of 20, 20 and 5.
 */
package com.brivivo.app.cheok.constant;

/**
 * SharePreference的Key
 */
public interface PrefContants {

    /**
     * 分页请求固定数的大小
     */
    int PAGE_SIZE = 20;
    /**
     *   列表数据类型
     */
    int TYPE_APP = 0;
    /**
     * 用户的Token
     */
    String PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN";

    /**
     * app版本的key
     */
    String PREF_KEY_VERSION_CODE = "PREF_KEY_VERSION_CODE";

    //app统计
    String PREF_DEVICE_TOKEN = "PREF_DEVICE_TOKEN";

    //服务协议标识
    String PREF_APP_AGREEMENT = "PREF_APP_AGREEMENT";

    /**
     * 占位广告需要更新的数据
     */
    String PREF_PLACEHOLDER_AD_UPDATE_TIME = "PREF_PLACEHOLDER_AD_UPDATE_TIME";

    /**
     * 广告需要更新的数据
     */
    String PREF_STATIC_AD_UPDATE_TIME = "PREF_STATIC_AD_UPDATE_TIME";

    /**
     * 城市数据需要更新的时间
     */
    String PREF_STATIC_REGION_UPDATE_TIME = "PREF_STATIC_REGION_UPDATE_TIME";

    /**
     * 违章规则需要更新的时间
     */
    String PREF_STATIC_BREAK_RULE_UPDATE_TIME = "PREF_STATIC_BREAK_RULE_UPDATE_TIME";

    /**
     * 车辆品牌数据需要更新的时间
     */
    String PREF_STATIC_CAR_BRAND_UPDATE_TIME = "PREF_STATIC_CAR_BRAND_UPDATE_TIME";

    /**
     * 车辆厂商数据需要更新的时间
     */
    String PREF_STATIC_CAR_FACTORY_UPDATE_TIME = "PREF_STATIC_CAR_FACTORY_UPDATE_TIME";

    /**
     * 车辆车型需要更新的时间
     */
    String PREF_STATIC_CAR_MODEL_UPDATE_TIME = "PREF_STATIC_CAR_MODEL_UPDATE_TIME";

    /**
     * 车辆车款数据需要更新的时间
     */
    String PREF_STATIC_CAR_STYLE_UPDATE_TIME = "PREF_STATIC_CAR_STYLE_UPDATE_TIME";

    /**
     * 静态服务器上的静态文件需要更新的时间
     */
    String PREF_STATIC_PATH_CONFIG_UPDATE_TIME = "PREF_STATIC_PATH_CONFIG_UPDATE_TIME";

    /**
     * The stored string lacks the _UPDATE_TIME suffix of the field name, so readers and writers
     * must both use this field. Changing the string would leave values saved under the old key
     * unread.
     */
    String PREF_STATIC_STATIC_CONFIG_UPDATE_TIME = "PREF_STATIC_STATIC_CONFIG";

    String PREF_BBC_URL = "PREF_BBC_URL";

    String PREF_BBC_STATUS = "PREF_BBC_STATUS";

    String PREF_CITY_NAME = "PREF_CITY_NAME";

    String PREF_CITY_ID = "PREF_CITY_ID";

    String PREF_CITY_OBJECT = "PREF_CITY_OBJECT";

    String PREF_PROVINCE_ID = "PREF_PROVINCE_ID";


    /**
     * GPS-sourced city and province values use keys separate from PREF_CITY_ID and
     * PREF_PROVINCE_ID above, so both sets can be held at the same time.
     */
    String PREF_GPS_CITY_ID = "PREF_GPS_CITY_ID";
    String PREF_GPS_PROVINCE_ID = "PREF_GPS_PROVINCE_ID";
    String PREF_GPS_CITY_NAME = "PREF_GPS_CITY_NAME";
    String PREF_GPS_PROVINCE_NAME = "PREF_GPS_PROVINCE_NAME";

    String PREF_USER_CITY = "PREF_USER_CITY";

    String PREF_USER_PROVINCE = "PREF_USER_PROVINCE";

    String PREF_APP_FIRST_COMPARE_CAR = "PREF_APP_FIRST_COMPARE_CAR";

    /**
     * These two keys are plain lower-case words rather than the PREF_ style used elsewhere; the
     * stored string, not the field name, is what locates the saved value.
     */
    String PREF_USER_NICKNAME = "nickName";

    String PREF_USER_SEX = "sex";

    String PREF_USER_GESTURE = "PREF_USER_GESTURE";

    String PREF_HOT_SEARCH_TIME = "PREF_HOT_SEARCH_TIME";

    String PREF_FLASH_MODE = "PREF_FLASH_MODE";

    /**
     * Its value does not follow the PREF_ pattern either, so a search of saved keys by the PREF_
     * prefix will not match it.
     */
    String FOOT_PRINT_KEY = "HtmlCacheKeyForCarIndexHistory";

    String IGNORE_REMIDE = "IGNORE_REMIDE";
}
