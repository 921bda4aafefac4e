/*
 * Mutable row for a flattened subscription list: one class carries both subscription fields and
 * car fields, and viewType says which group is meaningful for a given row.
 */
package com.brivivo.app.cheok.model.subscribe;

/**
 * 我的订阅列表的一行：viewType 1 订阅条件，2 车辆，3 删除，4 无车辆
 */
public class SortSubscribeListModel {
    /**
     * viewType is stored without checks; any mapping of its values to layouts lives outside this
     * class.
     */
    private int viewType;
    /**
     * subscriptionID and carSourceNum are kept on every row type, so a car row can point back to
     * its subscription.
     */
    private int subscriptionID;//订阅ID
    private int carSourceNum;//匹配车源数
    private String conditions;//订阅条件
    private int carID;
    /**
     * themeName, themeColor, carName and carEmissions have setters only, so they are written here
     * but cannot be read through this class.
     */
    private String themeName;
    private String themeColor;
    private String photo;
    private String carName;
    private String fullName;
    /**
     * firstRegDate is a long with no unit or format fixed in this class.
     */
    private long firstRegDate;
    private String carEmissions;
    /**
     * price and kmNum are int, so an unset value reads 0 and any unit conversion happens where
     * they are shown.
     */
    private int price;
    private int kmNum;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(int subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public int getCarSourceNum() {
        return carSourceNum;
    }

    public void setCarSourceNum(int carSourceNum) {
        this.carSourceNum = carSourceNum;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public int getCarID() {
        return carID;
    }

    public void setCarID(int carID) {
        this.carID = carID;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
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

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public void setCarEmissions(String carEmissions) {
        this.carEmissions = carEmissions;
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
