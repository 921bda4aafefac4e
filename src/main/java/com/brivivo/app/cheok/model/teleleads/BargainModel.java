/*
 * Describes one bargain record: car ID and info, photo, status, contact mobile, bargain and
 * first-registration times, mileage, guide price, agreed price and full name, plus a selection
 * flag. The accessors are plain except getBargainAmount. It first asks PatchProxy whether a Robust
 * patch in changeQuickRedirect overrides it, and otherwise returns the primitive field boxed as a
 * Double.
 */
package com.brivivo.app.cheok.model.teleleads;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 议价记录model
 */

public class BargainModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 给该变量做一个标记，方便提交的时候判断用户对于当前条目是否选择了
    private boolean isChecked;

    private int bargainID;
    private int carId;
    private String carInfo;
    private String photo;
    private int carStatus;
    private String mobile;
    private long bargainTime;
    private long firstReg;
    /**
     * kmNum and buyAmount are boxed Doubles that stay null until set, while bargainAmount is a
     * primitive double that defaults to 0.0; callers that unbox getKmNum or getBuyAmount must
     * handle null.
     */
    private Double kmNum;
    private Double buyAmount;// 新车指导价
    private double bargainAmount;// 议定价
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

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getBargainID() {
        return bargainID;
    }

    public void setBargainID(int bargainID) {
        this.bargainID = bargainID;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public long getFirstReg() {
        return firstReg;
    }

    public void setFirstReg(long firstReg) {
        this.firstReg = firstReg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Double getKmNum() {
        return kmNum;
    }

    public void setKmNum(Double kmNum) {
        this.kmNum = kmNum;
    }

    public Double getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(Double buyAmount) {
        this.buyAmount = buyAmount;
    }

    /**
     * Returns a Double although the field is a primitive double, so the fallback value is
     * autoboxed and never null. A supported patch result is cast and returned without reading the
     * field.
     */
    public Double getBargainAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2456, new Class[0],
                Double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        return bargainAmount;
    }

    /**
     * Takes a primitive double, unlike setKmNum and setBuyAmount, so null cannot be stored here.
     */
    public void setBargainAmount(double bargainAmount) {
        this.bargainAmount = bargainAmount;
    }

    public long getBargainTime() {
        return bargainTime;
    }

    public void setBargainTime(long bargainTime) {
        this.bargainTime = bargainTime;
    }


}
