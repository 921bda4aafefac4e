/*
 * Holds a pattern code, a list of RecommendLabelModel, an isBuyIntentionCity int and a
 * recommendType int, with plain getters and setters. It implements neither Parcelable nor
 * Serializable, unlike the car-list models beside it. Unset ints stay 0 and the list stays null.
 */
package com.brivivo.app.cheok.model.filter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 为您推荐
 */
public class SpecialCarListMap {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int pattern;

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    private List<RecommendLabelModel> recommendModelList;

    public List<RecommendLabelModel> getRecommendModelList() {
        return recommendModelList;
    }

    public void setRecommendModelList(List<RecommendLabelModel> recommendModelList) {
        this.recommendModelList = recommendModelList;
    }
    /**
     * Kept as an int rather than a boolean, and its setter accepts any value.
     */
    private int isBuyIntentionCity;

    public int getIsBuyIntentionCity() {
        return isBuyIntentionCity;
    }

    public void setIsBuyIntentionCity(int isBuyIntentionCity) {
        this.isBuyIntentionCity = isBuyIntentionCity;
    }
    private int recommendType;

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }
}
