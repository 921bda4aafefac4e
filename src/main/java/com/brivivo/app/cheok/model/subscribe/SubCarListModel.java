/*
 * Mutable holder for one matched car's display data: theme, photo, names, first registration time,
 * emissions, price and mileage.
 */
package com.brivivo.app.cheok.model.subscribe;

/**
 * 订阅列表中匹配到的车辆
 */
public class SubCarListModel {
    /**
     * carId, fullName and carEmissions have getters only, so they are fixed once the instance is
     * filled while the other fields can still be changed.
     */
    private int carId;
    private String themeName;//主题名称
    private String themeColor;//主题颜色
    private String photo;//图片Url
    private String carName;
    private String fullName;
    /**
     * firstRegDate is a long with no unit fixed here; callers must agree on one when formatting
     * it.
     */
    private long firstRegDate;//首次上牌时间
    private String carEmissions;
    /**
     * price and kmNum are int, so a missing value reads 0 rather than null.
     */
    private int price;
    private int kmNum;

    public int getCarId() {
        return carId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getFullName() {
        return fullName;
    }

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public String getCarEmissions() {
        return carEmissions;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getKmNum() {
        return kmNum;
    }

    public void setKmNum(int kmNum) {
        this.kmNum = kmNum;
    }
}
