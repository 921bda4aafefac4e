/*
 * Write-only holder built to be passed to H5: the located address and coordinates plus the user's
 * chosen province and city, each with its id; it has setters but no getters.
 */
package com.brivivo.app.cheok.model;

/**
 * 回传给 H5 的定位信息：定位结果及用户选择的城市，未知的ID为 null
 */
public class WebLocationModel {
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Latitude and longitude are primitive double, so an unset coordinate is 0.0 and cannot be
     * told from a real 0 by value alone.
     */
    private double latitude;
    private double longitude;
    /**
     * Location ids and user-choice ids are kept apart, so the chosen city may differ from the
     * located one.
     */
    private Integer provinceId;
    private Integer cityId;
    private String userProvince;//用户选择的省份
    private Integer userProvinceId;
    private String userCity;//用户选择的城市
    private Integer userCityId;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public void setUserProvinceId(Integer userProvinceId) {
        this.userProvinceId = userProvinceId;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public void setUserCityId(Integer userCityId) {
        this.userCityId = userCityId;
    }
}
