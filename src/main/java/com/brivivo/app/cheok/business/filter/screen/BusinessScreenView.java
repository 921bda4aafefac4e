/*
 * Declares what the screen-filter page must display. The caller pushes in each chosen filter
 * value, the matching car count and the number of chosen filters. It uses toggleSelectType,
 * hideFragment, showBottom and showSubscribe to switch panels, and goBack to return the chosen
 * conditions.
 */
package com.brivivo.app.cheok.business.filter.screen;

import android.os.Bundle;

import com.brivivo.app.cheok.common.subscribe.SubscribeCarView;
import com.brivivo.app.cheok.model.ScreenRequestModel;

/**
 * 筛选页view层
 */
public interface BusinessScreenView {

    /**
     * 设置已选车型（null或空为不限）
     */
    void setCarType(int[] carType);

    void setCityName(String cityName);

    void setBrandName(String brandName);

    /**
     * 价格区间，单位万，51为不限
     */
    void setPrice(int minPrice, int maxPrice);

    /**
     * 车龄区间，9为不限
     */
    void setAge(int minAge, int maxAge, String ageName);

    /**
     * 里程区间，单位万公里，21为不限
     */
    void setKmNum(int minKm, int maxKm, String kmName);

    /**
     * These four setters receive the display name of the chosen option, not an id.
     */
    void setGearbox(String gearboxName);

    void setDisplacement(String displacementName);

    void setEmission(String emissionName);

    void setColor(String colorName);

    /**
     * 当前条件下的车源数量
     */
    void setNumber(int number);

    /**
     * 已选筛选项的个数
     */
    void setTitleCount(int count);

    void setIsShowAll(boolean isShowAll);

    String getPriceText();

    /**
     * 打开/关闭变速箱(0)、排量(1)、排放标准(2)选择面板
     */
    void toggleSelectType(int type);

    void hideFragment();

    void showBottom();

    void showSubscribe(SubscribeCarView view);

    void openActivityForResult(String url, int requestCode);

    /**
     * Same as the two-argument form, but also passes a Bundle to the opened page.
     */
    void openActivityForResult(String url, int requestCode, Bundle bundle);

    /**
     * 带着筛选条件返回列表
     */
    void goBack(ScreenRequestModel model, boolean isFromH5);
}
