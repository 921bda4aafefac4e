/*
 * Stores the user's located city and province in private preferences, saving both the id and the
 * display name looked up from StaticDataHelper.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.cache.PreferenceUtil;

public class UserGPSLocationHelper {

    public static void saveUserLocation(Integer cityId, Integer provinceId) {
        // A null id leaves the stored city untouched; an id with no matching region is stored with
        // a null name.
        if (cityId != null) {
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setIntegerPreference("PREF_GPS_CITY_ID", cityId);
            TRegion city = StaticDataHelper.getInstance().getCityByCityId(cityId);
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setStringPreference("PREF_GPS_CITY_NAME", city != null ? city.getFName() : null);
        }

        // The province follows the same rule: skipped when the id is null, and stored with a null
        // name when no region matches.
        if (provinceId != null) {
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setIntegerPreference("PREF_GPS_PROVINCE_ID", provinceId);
            TRegion province = StaticDataHelper.getInstance().getProvinceByProvinceId(provinceId);
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setStringPreference("PREF_GPS_PROVINCE_NAME", province != null ? province.getFName() : null);
        }
    }
}
