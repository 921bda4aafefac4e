/*
 * Keeps the user's located city and province in shared preferences and ties ad refreshes to
 * location changes. saveUserLocation compares the incoming ids with the stored ones. On a change
 * it clears cached ads and resets the hot-search time before it writes the new name, the ids and
 * the region names looked up in static data. Every save and every clear then asks ADHelper to
 * check for new launch ads. The getters read the ids back, with -1 when nothing is stored.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.commonlib.cache.PreferenceUtil;

/**
 * 用户位置帮助类
 */

public class UserLocationHelper {
    /**
     * 保存用户位置
     *
     * @param cityId     用户所在城市id
     * @param provinceId 用户所在省份id
     * @param cityName   城市名称
     */
    public static void saveUserLocation(int cityId, int provinceId, String cityName) {
        /*
         * 如果上次定位的城市和本次定位的城市不同则清除广告信息
         */
        if (PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_CITY_ID", -2) != cityId ||
                PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_PROVINCE_ID", -2) != provinceId) {
            // The -2 read default differs from the -1 that clearUserLocation writes, so a first
            // save or a save after a clear counts as a change for any id but -2. Example: nothing
            // stored, cityId 5; the read gives -2, and since -2 != 5 the ads are cleared.
            ADHelper.getInstance().clearAndDelete();
            // This reset happens only when the city or province id changed.
            PreferenceUtil.getInstance(0, MyApplication.getInstance()).setLongPreference("PREF_HOT_SEARCH_TIME", -1);
        }

        /* 城市名称以“市”结尾时，把“市”字去掉 */
        String newCityName;
        if (!TextUtils.isEmpty(cityName) && cityName.endsWith("\u5e02")) {
            newCityName = cityName.replace("" + cityName.charAt(cityName.length() - 1), "");
        } else {
            // A null or empty name is stored as it is.
            newCityName = cityName;
        }
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_CITY_NAME", newCityName);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_CITY_ID", cityId);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_PROVINCE_ID", provinceId);

        /*使用缓存中的城市中文名*/
        TRegion tRegion = StaticDataHelper.getInstance().getCityByCityId(cityId);
        // This name comes from the static region data, not from the cityName argument; an id not
        // found there stores null.
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_USER_CITY", tRegion != null ? tRegion.getFName() : null);
        TRegion tRegionP = StaticDataHelper.getInstance().getProvinceByProvinceId(provinceId);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_USER_PROVINCE", tRegionP != null ? tRegionP.getFName() : null);

        //定位时请求更新启动广告
        ADHelper.getInstance().requestIsUpdateAd(null);
    }

    /**
     * 清除用户位置
     */
    public static void clearUserLocation() {
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_CITY_NAME", null);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_CITY_ID", -1);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_PROVINCE_ID", -1);

        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_USER_CITY", null);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_USER_PROVINCE", null);

        // Unlike a save, a clear always drops ads and the hot-search time, without comparing ids.
        ADHelper.getInstance().clearAndDelete();
        ADHelper.getInstance().requestIsUpdateAd(null);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setLongPreference("PREF_HOT_SEARCH_TIME", -1);
    }

    /**
     * 获取用户当前所在省份ID
     */
    public static int getUserProvinceId() {
        // -1 is both the default and the value a clear writes, so callers can't tell a location
        // that was never set from a cleared one.
        return PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_PROVINCE_ID", -1);
    }

    public static int getUserCityId() {
        return PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_CITY_ID", -1);
    }
}
