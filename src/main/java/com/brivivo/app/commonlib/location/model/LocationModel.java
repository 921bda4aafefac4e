/*
 * Mutable holder for one location result: province, city name and code, district and address
 * strings, plus latitude and longitude doubles. Each field has a getter and setter, and toString
 * lists every field.
 */
package com.brivivo.app.commonlib.location.model;

/**
 * 定位结果
 */
public class LocationModel {
    private String province;
    private String cityName;
    /**
     * A String, so codes with leading zeros keep them.
     */
    private String cityCode;
    private String district;
    private String address;
    /**
     * Coordinates default to 0.0, a real point on the map, so an unset value cannot be told apart
     * from a fix at 0,0.
     */
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Null strings print as "null" through concatenation instead of throwing.
        return "LocationModel{province=" + province + ", cityName=" + cityName + ", cityCode=" + cityCode
                + ", district=" + district + ", address=" + address + ", latitude=" + latitude
                + ", longitude=" + longitude + "}";
    }
}
