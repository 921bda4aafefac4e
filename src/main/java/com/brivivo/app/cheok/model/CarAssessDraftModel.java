/*
 * Stores a car valuation draft in the xUtils table t_CarAssessDraft. It holds the chosen brand,
 * model and style, the first registration time, the mileage as entered, and the province and city.
 * Each field maps to a column of the same name. The id is a primary key the database generates on
 * insert.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 车辆估价草稿，存于主库，只使用第一条
 */
@Table(name = "t_CarAssessDraft")
public class CarAssessDraftModel {
    /**
     * Generated on insert. It has no getter or setter here, so a saved row's id cannot be read
     * through this class.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Primitive ints, so an unset brand, model or style is stored and read back as 0, not null.
     */
    @Column(name = "brandID")
    private int brandID;
    @Column(name = "modelID")
    private int modelID;
    @Column(name = "styleID")
    private int styleID;
    /**
     * The names are stored next to their ids. Nothing here keeps them consistent, so each setter
     * pair must be updated together.
     */
    @Column(name = "brandName")
    private String brandName;
    @Column(name = "modelName")
    private String modelName;
    @Column(name = "styleName")
    private String styleName;
    /**
     * A long timestamp that is 0 when never set.
     */
    @Column(name = "firstRegDate")
    private long firstRegDate;//首次上牌时间
    /**
     * Kept as the text the user typed, not parsed to a number, so empty or partial input is saved
     * unchanged.
     */
    @Column(name = "carKmNumber")
    private String carKmNumber;//输入的行驶里程（万公里）
    /**
     * Like the car ids, unset province and city ids read back as 0.
     */
    @Column(name = "provinceID")
    private int provinceID;
    @Column(name = "cityID")
    private int cityID;
    @Column(name = "provinceName")
    private String provinceName;
    @Column(name = "cityName")
    private String cityName;

    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public int getModelID() {
        return modelID;
    }

    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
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

    public long getFirstRegDate() {
        return firstRegDate;
    }

    public void setFirstRegDate(long firstRegDate) {
        this.firstRegDate = firstRegDate;
    }

    public String getCarKmNumber() {
        return carKmNumber;
    }

    public void setCarKmNumber(String carKmNumber) {
        this.carKmNumber = carKmNumber;
    }

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
