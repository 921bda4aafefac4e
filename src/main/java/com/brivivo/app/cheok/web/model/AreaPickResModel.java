/*
 * Write-only result of an area pick: province, city and county each carry a numeric ID and a name.
 * With no getters, the fields are read only through serialization.
 */
package com.brivivo.app.cheok.web.model;

/**
 * 地区选择结果，回传给 H5
 */
public class AreaPickResModel {
    private int provinceID;
    private String provinceName;
    private int cityID;
    private String cityName;
    /**
     * County ID and name keep their defaults, 0 and null, unless their setters are called.
     */
    private int countyID;
    private String countyName;

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyID(int countyID) {
        this.countyID = countyID;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
