/*
 * Formats yuan amounts for display, switching to units of ten thousand (万) above 10000; rideMoney
 * converts back.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.model.MoneyModel;

public class FormatMoneyUtil {

	private static Double divMoney;

	public static MoneyModel convertMoney(Double aa) {
		MoneyModel mm = new MoneyModel();
		// Strictly greater, so 10000 stays in 元 while 25000 becomes 2.5 in 万 before formatting; aa
		// must be non-null because it is unboxed here.
		if (aa > 10000) {
			mm.setMoney(BigDecimalUtil.formatCommaAnd2Point(BigDecimalUtil.div(aa, 10000.0)));
			mm.setUnit("万");
		} else {
			mm.setMoney(BigDecimalUtil.formatCommaAnd2Point(aa));
			mm.setUnit("元");
		}
		return mm;
	}


	/**
	 * 订单金额按万为单位转换
	 */
	public static String orderMoney(Double aa){
		MoneyModel mm = new MoneyModel();
		// Always divided by 10000, so 5000 becomes 0.5 before Number2 formatting.
		mm.setMoney(BigDecimalUtil.Number2(BigDecimalUtil.div(aa,10000.0)));
		mm.setUnit("万");
		return mm.getMoney() + mm.getUnit();
	}


	public static String simpleConvert(Double aa) {
		MoneyModel mm = convertMoney(aa);
		return mm.getMoney() + mm.getUnit();

	}

	public static String simpleMOney(Double aa) {
		MoneyModel mm = convertMoney(aa);
		return mm.getMoney();
	}


	public static Double rideMoney(Double money) {

		// Inverse of the 万 conversion: 2.5 becomes 25000.
		return BigDecimalUtil.mul(money,10000.0);
	}

}
