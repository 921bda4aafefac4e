/*
 * Read-only brand and series pair with ids and names; ids are int, so a missing one reads 0.
 */
package com.brivivo.app.cheok.model.filter;

/**
 * 为您推荐的品牌车系
 */
public class RecommendLabelModel {
    private int brandId;
    private String brandName;
    private int modelId;
    private String modelName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }
}
