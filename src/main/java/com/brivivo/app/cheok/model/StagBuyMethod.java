/*
 * Static helpers for a loan form: one maps the repayment-period text to whole years, the other
 * tests whether an input value is empty.
 */
package com.brivivo.app.cheok.model;

import android.text.TextUtils;

public class StagBuyMethod {
	//获取借款期限
	public static int getRepayDeadline(String repayPeriod){
		int repayDeadline = 0;
		if ("1年内".equals(repayPeriod)) {
			repayDeadline = 1;
		} else if("2年内".equals(repayPeriod)){
			repayDeadline = 2;
		} else if("3年内".equals(repayPeriod)){
			repayDeadline = 3;
		} else if("4年内".equals(repayPeriod)){
			repayDeadline = 4;
		} else if("5年内".equals(repayPeriod)){
			repayDeadline = 5;
		}
		// Returns 0 for null or for any text other than the five listed options.
		return repayDeadline;
	}
	//判断输入框数值是否为空
	public static boolean checkIsEmpty(String content){
		// Null and the empty string count as empty; whitespace-only text does not.
		if(TextUtils.isEmpty(content)){
			return true;
		}else{
			return false;
		}
	}
}
