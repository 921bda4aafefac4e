/*
 * Holds one plate province abbreviation in regName, set and read through plain accessors.
 */
package com.brivivo.app.cheok.model;

/**
 * 车牌省份简称
 */
public class RegionModels {
    private String regName;

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }
}
