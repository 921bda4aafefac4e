/*
 * Plain mutable bean for one selected filter tag on the car list: a display text, a type code, an
 * id and a set of min/max range bounds, with a getter and setter for every field and no checks or
 * logic of its own.
 */
package com.brivivo.app.cheok.model;

/**
 * 买车列表的筛选标签。screenType 为标签类型，id 为品牌、车系、车辆类型等的值；
 * 价格与公里数以万为单位，排量 -1 表示不限。
 */
public class ScreenLabelModel {
    private int id;
    private String screenName;//标签显示文字
    /**
     * Nothing here ties screenType to which of the other fields are filled; the setter stores any
     * int as given.
     */
    private int screenType;
    /**
     * Region fields are plain ints, so an unset province or city reads as 0 rather than null.
     */
    private int provinceId;
    private int cityId;
    /**
     * No setter compares a min with its max, so a caller can store a reversed range such as min
     * 20, max 10.
     */
    private int minPrice;
    private int maxPrice;
    private int minAge;
    private int maxAge;
    private int minKm;
    private int maxKm;
    /**
     * Displacement bounds are double, unlike the other int bounds, so values such as 1.6 keep
     * their fraction.
     */
    private double minDisplacement;
    private double maxDisplacement;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinKm() {
        return minKm;
    }

    public void setMinKm(int minKm) {
        this.minKm = minKm;
    }

    public int getMaxKm() {
        return maxKm;
    }

    public void setMaxKm(int maxKm) {
        this.maxKm = maxKm;
    }

    public double getMinDisplacement() {
        return minDisplacement;
    }

    public void setMinDisplacement(double minDisplacement) {
        this.minDisplacement = minDisplacement;
    }

    public double getMaxDisplacement() {
        return maxDisplacement;
    }

    public void setMaxDisplacement(double maxDisplacement) {
        this.maxDisplacement = maxDisplacement;
    }
}
