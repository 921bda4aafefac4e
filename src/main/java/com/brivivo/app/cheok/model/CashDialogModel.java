/*
 * Carries the values shown in a payment or cash dialog as a plain mutable bean: the pay way, the
 * business type, id and bill it applies to, the amounts, the bound bank and a daily quota. It has
 * only getters and setters and validates nothing it is given.
 */
package com.brivivo.app.cheok.model;

public class CashDialogModel {
    private String payWay;
    private String bizType;
    private int bizID;
    private int billID;
    /**
     * The three amounts are independent doubles, and no setter ties payAmount to orderAmount or
     * poundage, so callers must keep them consistent.
     */
    private double orderAmount;
    private double poundage;
    private double payAmount;
    private String bindbankCode;
    private String bankName;
    /**
     * Unlike the other amounts, this quota is a String, so it is stored exactly as given and
     * cannot be summed or compared here.
     */
    private String dayQuotaAmount;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public int getBizID() {
        return bizID;
    }

    public void setBizID(int bizID) {
        this.bizID = bizID;
    }

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getBindbankCode() {
        return bindbankCode;
    }

    public void setBindbankCode(String bindbankCode) {
        this.bindbankCode = bindbankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDayQuotaAmount() {
        return dayQuotaAmount;
    }

    public void setDayQuotaAmount(String dayQuotaAmount) {
        this.dayQuotaAmount = dayQuotaAmount;
    }
}
