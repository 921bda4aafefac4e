/*
 * Holds one loan business payment record: quota limits, bank details, business and contract IDs,
 * and the pay, poundage and total amounts. Each accessor reads or overwrites a single field; no
 * amount is derived from another, so totalAmount is whatever was set, not payAmount plus poundage.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class GoodLoanBizModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Amounts are primitive double, so an unset value reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    private double dayQuotaAmount;
    private double oneQuotaAmount;
    private String bankLogo;
    private String bizType;
    private int bizID;
    private int contractID;
    private double payAmount;
    private double poundage;
    private double totalAmount;
    private String bankName;
    /**
     * Free text; no masking or format check happens here.
     */
    private String account;

    public double getDayQuotaAmount() {
        return dayQuotaAmount;
    }

    /**
     * Takes an int and widens it into the double field, so through this setter only whole values
     * can be stored, while getDayQuotaAmount returns a double.
     */
    public void setDayQuotaAmount(int dayQuotaAmount) {
        this.dayQuotaAmount = dayQuotaAmount;
    }

    public double getOneQuotaAmount() {
        return oneQuotaAmount;
    }

    /**
     * Same int parameter as setDayQuotaAmount; a fractional quota has to be turned into an int by
     * the caller before it can be passed in.
     */
    public void setOneQuotaAmount(int oneQuotaAmount) {
        this.oneQuotaAmount = oneQuotaAmount;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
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

    public int getContractID() {
        return contractID;
    }

    public void setContractID(int contractID) {
        this.contractID = contractID;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
