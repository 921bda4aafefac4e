/*
 * Holds a located region: province and city ids and names, plus the located place name. All of
 * them are filled and read through plain setters and getters.
 */
package com.brivivo.app.cheok.model;

/**
 * 定位所在的地区；定位到省级时城市ID与名称为空
 */
public class AreaModel {
    /**
     * The ids are boxed Integers, so a missing province or city stays null instead of 0.
     */
    private Integer provinceId;
    private String provinceName;
    private Integer cityId;
    private String cityName;
    private String addressName;//定位到的地区名称

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
