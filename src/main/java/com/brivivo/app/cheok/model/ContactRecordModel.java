/*
 * One contact record for a car listing. It holds the record and car ids, car details, price,
 * image, theme label and colour, sale status and the consumer's phone. It also has a local
 * selection flag for edit mode.
 */
package com.brivivo.app.cheok.model;

/**
 * 联系记录
 */
public class ContactRecordModel {
    private int saleKeyId;//联系记录ID
    private int carId;
    /**
     * carInfo has a setter but no getter here, while fullName has a getter but no setter.
     */
    private String carInfo;
    private String fullName;
    /**
     * Boxed, like firstRegDate and carPrice, so a missing value is null instead of 0. Callers must
     * check for null before unboxing.
     */
    private Integer kmNum;
    private Long firstRegDate;
    private Double carPrice;
    private String imgUrl;
    private String themeName;
    private String themeColor;//色值16进制
    /**
     * An int flag, not a boolean.
     */
    private int isNewCar;
    private int saleCheckStatus;//0：未售 1：已售 其他：已下架
    private String consumerPhone;
    /**
     * 编辑模式下是否选中，只在本地使用
     */
    private boolean isChecked;

    public int getSaleKeyId() {
        return saleKeyId;
    }

    public void setSaleKeyId(int saleKeyId) {
        this.saleKeyId = saleKeyId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getKmNum() {
        return kmNum;
    }

    public void setKmNum(Integer kmNum) {
        this.kmNum = kmNum;
    }

    public Long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(Long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public Double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(Double carPrice) {
        this.carPrice = carPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getIsNewCar() {
        return isNewCar;
    }

    public void setIsNewCar(int isNewCar) {
        this.isNewCar = isNewCar;
    }

    public int getSaleCheckStatus() {
        return saleCheckStatus;
    }

    public void setSaleCheckStatus(int saleCheckStatus) {
        this.saleCheckStatus = saleCheckStatus;
    }

    public String getConsumerPhone() {
        return consumerPhone;
    }

    /**
     * Named getIsChecked rather than isChecked. It is false on every newly created record until
     * setIsChecked is called.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
