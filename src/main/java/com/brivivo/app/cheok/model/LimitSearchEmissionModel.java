/*
 * Groups emission-search cities under one province name. cityList holds LimitEmissionCityModel
 * entries and is null until set.
 */
package com.brivivo.app.cheok.model;

import java.util.List;

/**
 * 排放检索：一个省份及其城市
 */
public class LimitSearchEmissionModel {
    private String provinceName;
    private List<LimitEmissionCityModel> cityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<LimitEmissionCityModel> getCityList() {
        return cityList;
    }

    /**
     * Stores the given list reference directly, so later changes to that list also show up here.
     */
    public void setCityList(List<LimitEmissionCityModel> cityList) {
        this.cityList = cityList;
    }
}
