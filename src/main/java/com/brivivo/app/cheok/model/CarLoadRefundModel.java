/*
 * Mutable bean for one loan repayment bill: bill and bound-bank ids, car and order text, a status
 * code with its text, overdue fee, payment amount, loan term counts, pay date and a check flag
 * used for selection. Every value passes through its setter and getter unchanged. No amount, term
 * or overdue state is computed here, so any sum of payAmount and overdueFee or any comparison of
 * currentLoanTerm with loanTerm is left to calling code.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CarLoadRefundModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int billID;
    private int bindBankID;
    /**
     * Selection flag, false on each new instance until setCheck is called.
     */
    private boolean check;
    private String carInfo;
    private String orderNo;
    private String statusInfo;
    /**
     * overdueFee and payAmount are doubles, so sums of them carry binary floating-point rounding.
     */
    private double overdueFee;
    private double payAmount;
    /**
     * loanTerm and currentLoanTerm are plain ints; nothing here keeps currentLoanTerm within
     * loanTerm.
     */
    private int loanTerm;
    private int currentLoanTerm;
    private int status;
    /**
     * Int code kept apart from status; this class defines no link between the two.
     */
    private int isOverdue;
    /**
     * Raw long; this class applies no time unit or conversion.
     */
    private long payDate;

    public double getOverdueFee() {
        return overdueFee;
    }

    public void setOverdueFee(double overdueFee) {
        this.overdueFee = overdueFee;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public long getPayDate() {
        return payDate;
    }

    public void setPayDate(long payDate) {
        this.payDate = payDate;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
    }

    public int getCurrentLoanTerm() {
        return currentLoanTerm;
    }

    public void setCurrentLoanTerm(int currentLoanTerm) {
        this.currentLoanTerm = currentLoanTerm;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public int getBindBankID() {
        return bindBankID;
    }

    public void setBindBankID(int bindBankID) {
        this.bindBankID = bindBankID;
    }
}
