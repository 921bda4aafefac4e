/*
 * Holds one row of a loan bill list: the cust ID as text, the contract ID and code, car and
 * customer text, the loan amount and term, and the payment and settlement amounts with their
 * times. Every accessor reads or overwrites one field with no checks or derived values.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LoanBillListModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Here the cust ID is a String, while CompareCarListModel stores custID as an Integer; moving
     * a value between the two needs an explicit conversion.
     */
    private String custID;
    /**
     * The times are primitive long with no unit applied here; a bill whose settleTime was never
     * set reads 0.
     */
    private long signedTime;
    private double loanAmount;
    private int contractID;
    private String contractCode;
    private String carInfo;
    private String customName;
    /**
     * No relation is enforced among loanAmount, payAmount and settleAmount; each is stored as
     * given.
     */
    private double payAmount;
    private double settleAmount;
    private long settleTime;
    /**
     * Primitive int, so a term that was never set reads as 0.
     */
    private int loanTerm;

    public String getCustID() {
        return custID;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public long getSignedTime() {
        return signedTime;
    }

    public void setSignedTime(long signedTime) {
        this.signedTime = signedTime;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public int getContractID() {
        return contractID;
    }

    public void setContractID(int contractID) {
        this.contractID = contractID;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(long settleTime) {
        this.settleTime = settleTime;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
    }
}
