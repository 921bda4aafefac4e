/*
 * Plain holder for two amounts of a loan plan, the down payment total and the monthly payment,
 * both doubles stored exactly as given, with no rounding, range check or validation of any kind.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LoanPlanInfo {
    /**
     * Static hook of the PatchProxy kind; no method of this class passes it anywhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 首期总付
     */
    private double downPaymentAmount;
    /**
     * 月供
     */
    private double monthPayment;

    public double getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(double downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public double getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(double monthPayment) {
        this.monthPayment = monthPayment;
    }
}
