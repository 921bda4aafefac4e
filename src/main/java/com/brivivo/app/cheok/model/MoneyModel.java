/*
 * Pairs a formatted amount string with its unit string so they can be shown apart. No formatting
 * happens in this class.
 */
package com.brivivo.app.cheok.model;

/**
 * 格式化后的金额及其单位（万 / 元）
 */
public class MoneyModel {
    private String money;
    private String unit;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
