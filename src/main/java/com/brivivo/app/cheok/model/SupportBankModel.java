/*
 * Plain holder for one supported bank: its code, name, logo and two amount limits, one per day and
 * one per transaction.
 */
package com.brivivo.app.cheok.model;

public class SupportBankModel {
	private String bankCode;//银行代码
	private String bankName;//银行名称
	/**
	 * Both limits are primitive doubles, so an unset limit reads 0.0 rather than null.
	 */
	private double dayQuotaAmount;//单日限额
	private double oneQuotaAmount;//单笔限额
	private String bankLogo;//银行logo

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public double getDayQuotaAmount() {
		return dayQuotaAmount;
	}

	public void setDayQuotaAmount(double dayQuotaAmount) {
		this.dayQuotaAmount = dayQuotaAmount;
	}

	public double getOneQuotaAmount() {
		return oneQuotaAmount;
	}

	public void setOneQuotaAmount(double oneQuotaAmount) {
		this.oneQuotaAmount = oneQuotaAmount;
	}

	public String getBankLogo() {
		return bankLogo;
	}

	public void setBankLogo(String bankLogo) {
		this.bankLogo = bankLogo;
	}
}
