/*
 * Keeps the user's located area and persists the chosen region in preferences. It also decides
 * whether to ask the user to switch from their chosen city to the located one.
 * saveLocationInformation is the entry point: it records the area from AreaHelper and stores the
 * two flags. It then either routes to switchCity for a confirmation dialog, or saves the region
 * directly and tells the registered ChangeIndexLocation listener. The dialog's switch button reads
 * areaModel and the flags when it is tapped, so a newer call made before the user answers changes
 * what that button saves and whether it notifies.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.model.AreaModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.util.GsonUtil;

/**
 * 功能:保存用户 LBS 定位信息的管理类
 */
public class LocationManager {
    /**
     * Both flags are overwritten on each saveLocationInformation call. They decide whether the
     * listener hears of a region change.
     */
    private boolean indexIsInit;
    private boolean businessIsInit;
    private boolean isNeedChangeLocation;
    private ChangeIndexLocation mChangeIndexLocation;
    private static LocationManager instance;
    /**
     * Refreshed only when tRegion is non-null, so a call with a null region reuses the previous
     * area.
     */
    private AreaModel areaModel;

    /**
     * Synchronized, so concurrent first calls create only one shared instance.
     */
    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public LocationManager() {
    }

    /**
     * Both call sites in this class pass true as isFlag, together with the region being switched
     * to.
     */
    public interface ChangeIndexLocation {
        void ChangeIndexLocation(boolean isFlag, TRegion tRegion);
    }

    /**
     * *
     *
     * @param tRegion
     * @param activity
     * @param indexIsInit  切换首页定位标志符
     * @param businessIsInit  闭包逻辑需要调用的标志符
     */
    public void saveLocationInformation(TRegion tRegion, Context activity, boolean indexIsInit, boolean businessIsInit) {
        if (tRegion != null) {
            // 获取到经纬度解析后的信息
            areaModel = AreaHelper.getInstance().getLocation();
            if (areaModel != null) {
                UserGPSLocationHelper.saveUserLocation(areaModel.getCityId(), areaModel.getProvinceId());
            }
        }
        this.businessIsInit = businessIsInit;
        this.indexIsInit = indexIsInit;
        // 已有选择的城市时，提示是否切换到定位城市
        if (PreferenceUtil.getInstance(0, MyApplication.getInstance()).getStringPreference("PREF_CITY_NAME") != null) {
            switchCity(tRegion, activity);
        } else {
            // This branch runs only when no city name is saved, so the first test always holds
            // here. switchCity runs only if no GPS province name is saved either.
            if (PreferenceUtil.getInstance(0, MyApplication.getInstance()).getStringPreference("PREF_CITY_NAME") == null && PreferenceUtil.getInstance(0, activity).getStringPreference("PREF_GPS_PROVINCE_NAME") == null) {
                switchCity(tRegion, activity);
            }
            if (tRegion != null) {
                // Saved only when AreaHelper has resolved an area while tRegion was non-null.
                if (areaModel != null)
                    UserLocationHelper.saveUserLocation(areaModel.getCityId(), areaModel.getProvinceId(), areaModel.getAddressName());
                saveCityObject(tRegion);
            }
            isNeedChangeLocation = true;
            if (indexIsInit || businessIsInit) { // 确定是否需要更新首页的定位标志位
                if (mChangeIndexLocation != null)
                    mChangeIndexLocation.ChangeIndexLocation(this.isNeedChangeLocation, tRegion);
            }
        }
    }

    /**
     * 切换城市
     * @param tRegion
     * @param context
     */
    private void switchCity(final TRegion tRegion, Context context) {
        if (areaModel == null) return;
        // Missing ids become -1, the same default used when reading the preferences, so a missing
        // located id equals an unset stored id.
        final int cityId = areaModel.getCityId() == null ? -1 : areaModel.getCityId();
        final int proId = areaModel.getProvinceId() == null ? -1 : areaModel.getProvinceId();
        // Prompts only when the located city or province differs from the selected one. For
        // example, selected city 5 in province 2 and located city 5 in province 2 shows nothing.
        if ((cityId != PreferenceUtil.getInstance(0, context).getIntegerPreference("PREF_CITY_ID", -1)) ||// 判断是否为当前所选择的城市
                (proId != PreferenceUtil.getInstance(0, context).getIntegerPreference("PREF_PROVINCE_ID", -1))) {
            // 用户处理过提示且定位与上次定位相同时不再提示
            if ((1 != PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_USER_GESTURE", -1))
                    // 前次定位是否一样
                    || (cityId != PreferenceUtil.getInstance(0, context).getIntegerPreference("PREF_GPS_CITY_ID", -1))
                    || (proId != PreferenceUtil.getInstance(0, context).getIntegerPreference("PREF_GPS_PROVINCE_ID", -1))) {
                // 记录本次定位的省份
                PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_GPS_PROVINCE_ID", proId);
                // 直辖市显示省份名，其余显示城市名
                String msg = "北京".equals(tRegion.getFName()) || "天津".equals(tRegion.getFName()) || "上海".equals(tRegion.getFName()) || "重庆".equals(tRegion.getFName()) ?
                        areaModel.getProvinceName() : areaModel.getCityName();
                // Cancel only records that the user answered. Switch saves the region, tells the
                // listener when either flag is set, stores the user location, and records the
                // answer.
                AikaHintUtil.getInstance().showAS1(context, "当前定位城市是" + msg + "，是否切换？", "取消", "切换",
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface aid) {
                                // 用户点击了取消
                                PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_USER_GESTURE", 1);//添加个用户手势key
                                aid.dismiss();// 点击左按钮的行为
                            }
                        },
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface aid) {// 点击右按钮的行为
                                saveCityObject(tRegion);
                                isNeedChangeLocation = true;
                                if (indexIsInit || businessIsInit) { // 确定是否需要更新首页的定位标志位
                                    if (mChangeIndexLocation != null)
                                        mChangeIndexLocation.ChangeIndexLocation(isNeedChangeLocation, tRegion);
                                }
                                UserLocationHelper.saveUserLocation(areaModel.getCityId(), areaModel.getProvinceId(), areaModel.getAddressName());
                                PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_USER_GESTURE", 1);
                                aid.dismiss();// 点击右按钮的行为,同时已选择过
                            }
                        });
            }
        }
    }

    /**
     * Turns the region into JSON with Gson and stores it under PREF_CITY_OBJECT, replacing any
     * earlier value.
     */
    public static void saveCityObject(TRegion tRegion) {
        String jsonStr = GsonUtil.Object2Json2(tRegion);
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_CITY_OBJECT", jsonStr);
    }

    /**
     * Holds only one listener: a later call replaces it, and null turns notifications off.
     */
    public void setIndexLocationListener(ChangeIndexLocation mChangeIndexLocation) {
        this.mChangeIndexLocation = mChangeIndexLocation;
    }

}
