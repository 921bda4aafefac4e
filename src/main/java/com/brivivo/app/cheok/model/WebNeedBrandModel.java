/*
 * Write-only holder for a brand, series and style selection with names, ids and a logo; it has
 * setters only.
 */
package com.brivivo.app.cheok.model;

/**
 * 品牌车系车款选择结果，回传给 H5；未选的项为 null
 */
public class WebNeedBrandModel {
    /**
     * Ids are Integer, so a level left unset stays null rather than 0; the setters do not check
     * that a style belongs to the set model or brand.
     */
    private Integer brandId;
    private String brandName;
    private String brandLogo;
    private Integer modelId;
    private String modelName;
    private Integer styleId;
    private String styleName;

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setStyleId(Integer styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
