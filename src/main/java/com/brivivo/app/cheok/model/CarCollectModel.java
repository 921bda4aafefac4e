/*
 * Maps one collected car to a row of the xUtils database: @Table names the table and each @Column
 * field becomes a column, with carID as the primary key. Fields without @Column, namely viewType,
 * isChecked and isBeibeiche, are in-memory only and are not carried by the annotation mapping, so
 * they hold their defaults on rows read back from the table. Callers fill fields through setters
 * before saving and read them through getters after a query.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @Description: 收藏类
 */
@Table(name = "t_CarCollectModel")
public class CarCollectModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * autoGen = false means xUtils assigns no key, so carID must be set before saving and two rows
     * cannot share one value.
     */
    @Column(name = "carID", isId = true, autoGen = false)
    private Integer carID;
    @Column(name = "photo")
    private String photo;
    @Column(name = "carEmissions")
    private String carEmissions;
    @Column(name = "identity")
    private int identity;
    @Column(name = "modelName")
    private String modelName;
    @Column(name = "fullName")
    private String fullName;
    @Column(name = "identityName")
    private String identityName;
    @Column(name = "themeName")
    private String themeName;
    @Column(name = "themeColor")
    private String themeColor;
    @Column(name = "isNewCar")
    private int isNewCar;
    /**
     * Boxed Long, so an unset viewDate is null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @Column(name = "viewDate")
    private Long viewDate;// 查看时间
    @Column(name = "saleCheckStatus")
    private int saleCheckStatus;
    /**
     * Not a column and starts at 0 on each new instance, so a loaded row shows 0 until setViewType
     * is called.
     */
    private int viewType = 0;
    /**
     * Not a column, so selection state is lost once the object is rebuilt from the table.
     */
    private boolean isChecked;
    @Column(name = "brandName")
    private String brandName;
    @Column(name = "styleName")
    private String styleName;
    /**
     * kmNum, firstRegDate and price are boxed types, so each can be null when no value was set.
     */
    @Column(name = "kmNum")
    private Double kmNum;
    @Column(name = "firstRegDate")
    private Long firstRegDate;
    @Column(name = "price")
    private Double price;
    /**
     * Not a column; a row read back from the table carries 0 here until set.
     */
    private int isBeibeiche;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Long getViewDate() {
        return viewDate;
    }

    public void setViewDate(Long viewDate) {
        this.viewDate = viewDate;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getSaleCheckStatus() {
        return saleCheckStatus;
    }

    public void setSaleCheckStatus(int saleCheckStatus) {
        this.saleCheckStatus = saleCheckStatus;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    /**
     * Writes the same isChecked flag as setIsChecked below; either setter gives the same result.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getIsNewCar() {
        return isNewCar;
    }

    public void setIsNewCar(int isNewCar) {
        this.isNewCar = isNewCar;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public Double getKmNum() {
        return kmNum;
    }

    public void setKmNum(Double kmNum) {
        this.kmNum = kmNum;
    }

    public Long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(Long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Integer, so null before setCarID is called; that state cannot be saved as a key.
     */
    public Integer getCarID() {
        return carID;
    }

    public void setCarID(Integer carID) {
        this.carID = carID;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCarEmissions() {
        return carEmissions;
    }

    public void setCarEmissions(String carEmissions) {
        this.carEmissions = carEmissions;
    }

    public int getIsBeibeiche() {
        return this.isBeibeiche;
    }

    public void setIsBeibeiche(int isBeibeiche) {
        this.isBeibeiche = isBeibeiche;
    }
}
