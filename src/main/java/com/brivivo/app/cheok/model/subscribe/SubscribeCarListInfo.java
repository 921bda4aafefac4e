/*
 * Carries the fields of one row in a subscribed car list. These are display text such as fullName,
 * themeName and carName, a photo URL, registration time, emissions, price, mileage and publish
 * time, plus itemType and groupName, which tell rows apart. Every member is a plain field with a
 * getter and setter. No method checks or converts a value, so each code leaves exactly as it was
 * set.
 */
package com.brivivo.app.cheok.model.subscribe;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 列表实体类
 */
public class SubscribeCarListInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String fullName;

    private int itemType;//手机端应用此字段，1：新车；2：广告
    private String groupName;//车主端会出现此字段，0:配置 1品牌2品牌3车系4车系5车系
    private String themeName;//标题
    private String themeColor;
    private String photo;//Url
    private String carName;//标题2
    /**
     * Held as a long number, while publishTime is kept as a String; no conversion between the two
     * happens in this class.
     */
    private long firstRegDate;
    private String carEmissions;
    /**
     * An int flag rather than a boolean, and nothing here limits it to particular values.
     */
    private int isNewCar;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getIsNewCar() {
        return isNewCar;
    }

    public void setIsNewCar(int isNewCar) {
        this.isNewCar = isNewCar;
    }

    /**
     * These fields sit below the first accessors but are ordinary members like the rest. Here
     * price and kmNum are whole ints, whereas BargainModel and ReducePriceWarningModel keep
     * mileage as a Double.
     */
    private int carId;
    private int price;
    private int kmNum;
    private String publishTime;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public String getCarEmissions() {
        return carEmissions;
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

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
