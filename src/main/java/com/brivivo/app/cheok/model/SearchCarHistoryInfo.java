/*
 * xUtils table entity for one car-search history row, mapped field by field onto the columns of
 * t_SearchCarHistory; it holds the keyword, when it was searched and what it resolved to.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 车源搜索历史，存于主库，按 FTime 保留最近10条
 */
@Table(name = "t_SearchCarHistory")
public class SearchCarHistoryInfo {
    /**
     * FID is filled by the database (autoGen), so before a save getFID returns the int default 0.
     */
    @Column(name = "FID", isId = true, autoGen = true)
    private int FID;
    /**
     * FTime only has a setter, so code outside this class cannot read it back from an instance.
     */
    @Column(name = "FTime")
    private long FTime;//搜索时间
    @Column(name = "searchValue")
    private String searchValue;//搜索关键字
    @Column(name = "resultId")
    private int resultId;
    @Column(name = "type")
    private int type;//结果类型
    @Column(name = "brandName")
    private String brandName;
    @Column(name = "modelName")
    private String modelName;
    /**
     * brandId and modelId are Integer, so null can mean no brand or model, unlike the int resultId
     * and type that default to 0.
     */
    @Column(name = "brandId")
    private Integer brandId;
    @Column(name = "modelId")
    private Integer modelId;

    public int getFID() {
        return FID;
    }

    public void setFTime(long FTime) {
        this.FTime = FTime;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }
}
