/*
 * Mutable price-range option with an id, label and int bounds; priceId can be set but not read
 * back.
 */
package com.brivivo.app.cheok.model.filter;

/**
 * 价格区间选项，价格单位为万
 */
public class PriceModel {
    private int priceId;
    private String priceName;
    /**
     * Bounds are int, so 0 is both the default and a possible lower bound; the setters never check
     * min against max.
     */
    private int minPrice;
    private int maxPrice;

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }
}
