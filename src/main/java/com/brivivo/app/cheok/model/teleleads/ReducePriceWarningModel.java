/*
 * Describes one price-drop warning entry. It holds the car's ID and names, photo, registration
 * date, mileage, the price when added and the current price, the spread, a status code and text, a
 * contact mobile, a bargain status and a full name, plus an isChecked selection flag. Each field
 * has a plain getter and setter with no checks or derived values. The checked flag has two
 * setters, setIsChecked and setChecked, and both write the same field.
 */
package com.brivivo.app.cheok.model.teleleads;

import com.meituan.robust.ChangeQuickRedirect;

public class ReducePriceWarningModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 列表中当前条目是否被选中
    private boolean isChecked;

    /**
     * addPrice and currentPrice are primitives that read 0.0 when unset, whereas kmNum below is a
     * boxed Double that stays null until set.
     */
    private double addPrice;
    private int depreciateID;
    private int carID;
    private long addTime;
    private String carPhoto;
    private String brandName;
    private String modelName;
    private String styleName;
    private String carName;
    private long firstRegDate;
    private Double kmNum;
    private double currentPrice;
    /**
     * carStatus and carStatusDesc are set independently, so nothing keeps the text consistent with
     * the code; the mock pairs codes 0 to 3 with one shared description.
     */
    private int carStatus;
    private String carStatusDesc;
    /**
     * Only stored, never computed. For example, with addPrice 10.0 and currentPrice 9.0 this stays
     * at whatever was set, 0.0 by default, and not 1.0.
     */
    private double priceSpreads;
    private String mobile;
    private int bargainStatus;// 定金状态
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the same field as setChecked at the end of the class; when both are called, the later
     * call decides the value.
     */
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDepreciateID() {
        return depreciateID;
    }

    public void setDepreciateID(int depreciateID) {
        this.depreciateID = depreciateID;
    }

    public int getCarID() {
        return carID;
    }

    public void setCarID(int carID) {
        this.carID = carID;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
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

    /**
     * Returns null when no mileage was set, and unboxing that result directly throws
     * NullPointerException.
     */
    public Double getKmNum() {
        return kmNum;
    }

    public void setKmNum(Double kmNum) {
        this.kmNum = kmNum;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public String getCarStatusDesc() {
        return carStatusDesc;
    }

    public void setCarStatusDesc(String carStatusDesc) {
        this.carStatusDesc = carStatusDesc;
    }

    public double getPriceSpreads() {
        return priceSpreads;
    }

    public void setPriceSpreads(double priceSpreads) {
        this.priceSpreads = priceSpreads;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getBargainStatus() {
        return bargainStatus;
    }

    public void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    /**
     * Has the same effect as setIsChecked; paired with the getter isChecked, it forms a boolean
     * bean property named checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
