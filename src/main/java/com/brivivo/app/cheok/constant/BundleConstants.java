/*
 * Shared string keys for values passed between screens as Bundle or Intent extras, plus one int
 * code. Extras are looked up by exact string, so the sender and the receiver must use the same
 * constant. As interface fields, every member is implicitly public, static and final.
 */
package com.brivivo.app.cheok.constant;

/**
 * Bundle传值时的KEY
 */
public interface BundleConstants {

    /**
     * Its value is lower camel case, unlike the upper-case keys below, so it must be read through
     * this constant rather than retyped from the other keys' pattern.
     */
    String INTENT_CAR_ID = "carID";
    /**
     * 车辆详情
     */
    String CAR_DETAIL_OBJ = "CAR_DETAIL_OBJ";


    public static final String SELECT_FROM_HTML = "SELECT_FROM_HTML";
    /**
     * This is the only int here and it is not a key; it is a number compared by equality, so it
     * must differ from any other code the same screen compares it with.
     */
    public static final int SELECT_BRAND_REQUEST_CODE = 2457;
    /**
     * 城市列表是否带返回键
     */
    public static final String EXTARA_CITY_IS_BACK = "EXTARA_CITY_IS_BACK";
    public static final String EXTARA_IS_FROM_H5 = "EXTARA_IS_FROM_H5";
    /**
     * 是否保存城市
     */
    public static final String EXTRA_CAN_SAVE = "EXTRA_CAN_SAVE";
    /**
     * 传入品牌ID
     */
    public static final String EXTRA_BRAND_ID = "EXTRA_BRAND_ID";

    /**
     * 传入车型ID
     */
    public static final String EXTRA_CAR_MODEL_ID = "EXTRA_CAR_MODEL_ID";
    /**
     * 隐藏不限省份
     */
    public static final String EXTRA_HIDE_ALL_PROVINCE = "EXTRA_HIDE_ALL_PROVINCE";
    /**
     * 隐藏不限城市
     */
    public static final String EXTRA_HIDE_ALL_CITY = "EXTRA_HIDE_ALL_CITY";

    public static final String EXTRA_CAR_INFO = "EXTRA_CAR_INFO";
    /**
     * The stored string drops the _NEW suffix of the field name, so both sides must use this
     * field; a literal copied from the field name would not find the value.
     */
    public static final String EXTRA_SELECT_BRAND_NEW = "EXTRA_SELECT_BRAND";
    public static final String EXTRA_SELECT_BRAND_USE_DJB= "EXTRA_SELECT_BRAND_USE_DJB";
    /**
     * 品牌类型
     */
    public static final String EXTRA_BRAND_TYPE = "EXTRA_BRAND_TYPE";
    public static final String EXTRA_HIDE_HOT = "EXTRA_HIDE_HOT";
    public static final String EXTRA_HIDE_RECENT = "EXTRA_HIDE_RECENT";
    public static final String EXTRA_HIDE_LOCATION = "EXTRA_HIDE_LOCATION";
    public static final String EXTRA_BRAND_NAME = "EXTRA_BRAND_NAME";
    public static final String EXTRA_CAR_MODEL_NAME = "EXTRA_CAR_MODEL_NAME";
    /**
     * Lower and upper price use two separate keys, independent of EXTRA_CAR_PRICE and
     * EXTRA_CAR_PRICE_NAME below, so passing one does not supply the others.
     */
    public static final String EXTRA_CAR_MIN_PRICE = "EXTRA_CAR_MIN_PRICE";
    public static final String EXTRA_CAR_MAX_PRICE = "EXTRA_CAR_MAX_PRICE";
    public static final String EXTRA_CAR_PRICE = "EXTRA_CAR_PRICE";
    public static final String EXTRA_CAR_PRICE_NAME = "EXTRA_CAR_PRICE_NAME";
    public static final String EXTRA_CAR_RESET_TYPE = "EXTRA_CAR_RESET_TYPE";
    public static final String EXTRA_CAR_RESET_TYPE_ID = "EXTRA_CAR_RESET_TYPE_ID";
    /**
     * Style, sort and reset type each pair an ID key with a name key; each pair is two separate
     * entries, so putting the ID does not carry the name.
     */
    public static final String EXTRA_CAR_STYLE_ID = "EXTRA_CAR_STYLE_ID";
    public static final String EXTRA_CAR_STYLE_NAME = "EXTRA_CAR_STYLE_NAME";
    public static final String EXTRA_CAR_SORT_ID = "EXTRA_CAR_SORT_ID";
    public static final String EXTRA_CAR_SORT_NAME = "EXTRA_CAR_SORT_NAME";

    public static final String EXTRA_CAR_MODEL_ALIAS_NAME = "EXTRA_CAR_MODEL_ALIAS_NAME";

    /**
     * This string differs from EXTRA_BRAND_NAME above, so a value put under one key is not found
     * under the other.
     */
    public static final String EXTRA_CAR_BRAND_NAME = "EXTRA_CAR_BRAND_NAME";
    public static final String BRAND_DEEP = "BRAND_DEEP";

    public static final String EXTRA_SEARCH_CAR_VALUE = "EXTRA_SEARCH_CAR_VALUE";

    /**
     * The field name and the stored string differ, because the value is EXTRA_RECO_OBJECT, so the
     * same care applies as for EXTRA_SELECT_BRAND_NEW.
     */
    public static final String EXTRA_CAPATURE_OBJECT = "EXTRA_RECO_OBJECT";

    public static final String SCREEN_OBJECT = "SCREEN_OBJECT";

    public static final String SHOW_SEARCH_VIEW = "SHOW_SEARCH_VIEW";

    public static final String SHOW_PUT_AWAY_VIEW = "SHOW_PUT_AWAY_VIEW";

    public static final String EXTRA_GROUP_LIST = "EXTRA_GROUP_LIST";

    public static final String EXTRA_IMAGE_TYPE = "EXTRA_IMAGE_TYPE";

    public static final String EXTRA_IMAGE_URLS = "EXTRA_IMAGE_URLS";

    public static final String EXTRA_IMAGE_COVER_POSITION = "EXTRA_IMAGE_COVER_POSITION";

    public static final String EXTRA_IMAGE_URLS_POSITION = "EXTRA_IMAGE_URLS_POSITION";

    public static final String EXTRA_LINK = "EXTRA_LINK";

    public static final String EXTRA_BOTTOM_PATH = "EXTRA_BOTTOM_PATH";

    public static final String EXTRA_IMAGE_NAME = "EXTRA_IMAGE_NAME";

    /**
     * The three SHOW_NOT_LIMIT_ keys are separate, one each for brand, model and style, so each
     * level is set on its own.
     */
    public static final String SHOW_NOT_LIMIT_BRAND = "SHOW_NOT_LIMIT_BRAND";

    public static final String SHOW_NOT_LIMIT_MODEL = "SHOW_NOT_LIMIT_MODEL";

    public static final String SHOW_NOT_LIMIT_STYLE = "SHOW_NOT_LIMIT_STYLE";

}
