/*
 * Defines the key strings used to pass named values between screens, such as ids, titles, urls,
 * city and province, bank details and payment amounts. It also holds a few small int codes those
 * values take. A key must be spelled identically by whoever stores a value and whoever reads it.
 * The set mixes camelCase and snake_case spellings, so refer to the constant instead of retyping
 * the string.
 */
package com.brivivo.app.cheok.constant;

public class RouterParams {
    public final static String TYPE="type";
    public final static String NAME="name";
    /**
     * BACK and SELECT_CITY_TYPE below both hold back, so they are one key. A value stored under
     * either is read, and overwritten, under the other.
     */
    public final static String BACK="back";
    public final static String ID = "id";
    public final static String END = "end";
    public final static String START = "start";
    public final static String PARAMS = "params";
    public final static String OBJECT = "object";
    public final static String QUERY_KEY = "query";
    public final static String TITLE = "title";
    public final static String URL = "url";
    public final static String VALUE = "value";
    public final static String ACCOUNT = "account";
    /**
     * carId and the carIDs key for CAR_IDS differ in case and are two separate keys.
     */
    public final static String CAR_ID="carId";
    public static final String COLOR_NAME="colorName";
    public static final String COLOR_ID="colorId";
    public static final String IS_OVER_BARGAIN_LIMIT="isOverBargainLimit";
    public static final String YEAR="year";
    public static final String POUNDAGE="poundage";
    public static final String MESSAGE="message";
    public static final String SCREEN_THEME_STATUS="screen_theme_status";
    /**
     * Codes 1 to 3 tell which list a car view came from. The same numbers recur in other groups:
     * FROM_HISTORY and WITHOUT_THEME are also 1. A code only has meaning together with the key it
     * was stored under.
     */
    public static final int TYPE_CAR_DETAIL=1;
    public static final int TYPE_CAR_BROWSER=2;
    public static final int TYPE_CAR_COLLECT=3;
    public static final String BARGAIN_SUCCESS="bargainSuccess";
    public static final String BARGAIN_CALL="bargainCall";
    public static final String BARGAIN_STATUS="bargainStatus";
    public static final String NATIVE_OBJECT="nativeObject";
    public static final String SELECT_CITY_TYPE="back";
    /**
     * go_back is a different key from back, despite the similar meaning.
     */
    public static final String GO_BACK="go_back";
    public static final String INDEX_SEARCH="index_search";
    public static final String CAR_IDS="carIDs";
    public static final String CLEAR_LABEL="clear_label";
    /**
     * A two-way choice: 0 for entry from a query, 1 for entry from the history list.
     */
    public static final int FROM_QUERY = 0;//从查询进入
    public static final int FROM_HISTORY = 1;//从列表进入
    public static final String BIZ_TYPE="biz_type";
    public static final String BIZ_ID="biz_id";
    public static final String BIND_BANK_ID="bind_bank_id";
    public static final String BILL_ID="bill_id";
    public static final String ID_CARD="id_card";
    public static final String CITY_NAME="city_name";
    public static final String URLS="urls";
    /**
     * minValue and maxValue bound a range. The pair only works when both keys are set, with the
     * minimum not above the maximum.
     */
    public static final String MIN_VALUE="minValue";
    public static final String MAX_VALUE="maxValue";
    public static final String PRICE="price";
    public static final String PROVINCE_ID="province_id";
    public static final String PROVINCE_NAME="province_name";
    public static final String CITY_ID="city_id";
    public static final String BANK_BRANCH="bank_branch";
    public static final String BANK_CODE="bank_code";
    public static final String BANK_NAME="bank_name";
    public static final String ORDER_AMOUNT="order_amount";
    public static final String PAY_AMOUNT="pay_amount";
    public static final String DAY_QUOTA_AMOUNT="day_quota_amount";
    /**
     * 0 means the screen is entered with the theme colour and 1 means it is not. The ordering is
     * the reverse of what the names might suggest.
     */
    public static final int NEEN_THEME = 0;//是否需要从主题色进入
    public static final int WITHOUT_THEME = 1;//不需要从主题色进入
}
