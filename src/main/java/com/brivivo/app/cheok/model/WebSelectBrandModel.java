/*
 * Holds six int settings with plain getters and setters: a type, a search-bar hide value, a brand
 * depth, and three show-not-limit values for model, brand and style. Nothing here checks or
 * interprets the values. Every field defaults to 0 until set.
 */
package com.brivivo.app.cheok.model;

public class WebSelectBrandModel {

    private int type;
    private int hideSearchBar;
    /**
     * Stored as given; no range is enforced on the depth.
     */
    private int brandDeep;
    private int showNotLimitModel;
    private int showNotLimitBrand;
    private int showNotLimitStyle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHideSearchBar() {
        return hideSearchBar;
    }

    public void setHideSearchBar(int hideSearchBar) {
        this.hideSearchBar = hideSearchBar;
    }

    public int getBrandDeep() {
        return brandDeep;
    }

    public void setBrandDeep(int brandDeep) {
        this.brandDeep = brandDeep;
    }

    public int getShowNotLimitModel() {
        return showNotLimitModel;
    }

    public void setShowNotLimitModel(int showNotLimitModel) {
        this.showNotLimitModel = showNotLimitModel;
    }

    public int getShowNotLimitBrand() {
        return showNotLimitBrand;
    }

    public void setShowNotLimitBrand(int showNotLimitBrand) {
        this.showNotLimitBrand = showNotLimitBrand;
    }

    public int getShowNotLimitStyle() {
        return showNotLimitStyle;
    }

    public void setShowNotLimitStyle(int showNotLimitStyle) {
        this.showNotLimitStyle = showNotLimitStyle;
    }
}
