/*
 * Decimal arithmetic and money formatting helpers built on BigDecimal and DecimalFormat. The
 * arithmetic methods convert each double with BigDecimal.valueOf, which uses the double's shortest
 * decimal string, so sums such as 0.1 + 0.2 come out as 0.3 rather than the binary result. Text
 * input goes through formatComma2BigDecimal, or its string twin Number2, which strips commas,
 * checks the text with isNumber (isInteger or isDouble) and falls back to 0.00 for anything else.
 * The comma formatters build on that parser, and several other outputs are made by removing commas
 * from them.
 */
package com.brivivo.app.cheok.common.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @desc BigDecimal 工具类
 */
public class BigDecimalUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    //除法保留位数
    private static final int DEF_DIV_SCALE = 2;

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 1147, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Double) patchProxyResult.result).doubleValue();
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // add(0.1, 0.2) gives 0.3 because both operands enter as exactly 0.1 and 0.2.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 1148, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Double) patchProxyResult.result).doubleValue();
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 1149, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Double) patchProxyResult.result).doubleValue();
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // The product keeps full precision until doubleValue rounds it back to the nearest double.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，保留两位小数，
     * 以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(double v1, double v2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 1150, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Double) patchProxyResult.result).doubleValue();
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // 1/3 gives 0.33 and 2/3 gives 0.67; a divisor of 0 makes BigDecimal.divide throw
        // ArithmeticException.
        return b1.divide(b2, DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int divInt(double v1, double v2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(v1), new Double(v2)}, null, changeQuickRedirect, true, 1151, new Class[]{Double.TYPE, Double.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // The quotient is rounded to two places first, then intValue drops the fraction: 7/2 is
        // 3.50 and becomes 3, while 5.999/1 rounds to 6.00 and becomes 6.
        return b1.divide(b2, DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 格式化金额 带逗号 保留两位小数
     */
    public static String formatCommaAnd2Point(Object objMoney) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{objMoney}, null, changeQuickRedirect, true, 1152, new Class[]{Object.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String result;
        // The value arrives parsed and scaled to two decimals, so DecimalFormat doesn't round it
        // again; text that can't be parsed arrives as 0.00.
        BigDecimal money = formatComma2BigDecimal(objMoney);
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        // The pattern requires no integer digit, so zero formats as ".00"; this branch maps it to
        // "0.00".
        if (decimalFormat.format(money).equals(".00")) {
            result = "0.00";
        } else {
            result = decimalFormat.format(money);
        }
        //如果以"."开始，前面添加个0
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * 格式化金额 带逗号 不保留小数
     */
    public static String formatMoneyDecimal(Object objMoney) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{objMoney}, null, changeQuickRedirect, true, 1153, new Class[]{Object.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String result;
        BigDecimal money = formatComma2BigDecimal(objMoney);
        // With no fraction digits in the pattern, DecimalFormat rounds half-even: 1234.56 becomes
        // "1,235" and 2.50 becomes "2".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        if (decimalFormat.format(money).equals("0")) {
            result = "0";
        } else {
            result = decimalFormat.format(money);
        }
        //如果以"."开始，前面添加个0
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * 格式化金额 带逗号 小数部分直接舍去
     */
    public static String formatMoneyInt(Double priceD) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{priceD}, null, changeQuickRedirect, true, 1154, new Class[]{Double.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // intValue truncates toward zero, so 1234.9 becomes 1234 and -1.7 becomes -1; the grouping
        // separator comes from the default locale's NumberFormat.
        int roundPrice = new Double(priceD).intValue();
        return NumberFormat.getNumberInstance().format(roundPrice);
    }

    /**
     * 格式化金额 不带逗号 小数部分直接舍去
     */
    public static String formatInt(Double priceD) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{priceD}, null, changeQuickRedirect, true, 1155, new Class[]{Double.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        int roundPrice = new Double(priceD).intValue();
        // Only commas are removed, so wherever the default locale groups with commas the result is
        // plain digits: 12345.6 gives "12345".
        String money = NumberFormat.getNumberInstance().format(roundPrice).replaceAll(",", "");
        return money;
    }


    public static String Number2(Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 1156, new Class[]{Object.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A null obj becomes the text "null", which fails isNumber, so the result is "0.00".
        String money = String.valueOf(obj);
        if (null == money) {
            return new BigDecimal("0.00").toString();
        }
        String nMoney = money.replaceAll(",", "");
        if (!isNumber(nMoney)) {
            return new BigDecimal("0.00").toString();
        }
        // "1,234.567" loses its comma and rounds half-up to "1234.57"; toString keeps both
        // decimals, so "5" gives "5.00".
        return new BigDecimal(nMoney).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * 格式化数值 去掉逗号 保留两位小数
     */
    public static BigDecimal formatComma2BigDecimal(Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 1157, new Class[]{Object.class}, BigDecimal.class);
        if (patchProxyResult.isSupported) {
            return (BigDecimal) patchProxyResult.result;
        }
        String money = String.valueOf(obj);
        if (null == money) {
            return new BigDecimal("0.00");
        }
        // Same parsing as Number2 but returns the BigDecimal itself, scaled to two decimals:
        // "12,000" gives 12000.00 and "abc" gives 0.00.
        String nMoney = money.replaceAll(",", "");
        if (!isNumber(nMoney)) {
            return new BigDecimal("0.00");
        }
        return new BigDecimal(nMoney).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * @desc 判断一个string类型是否是double
     */
    public static boolean isDouble(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 1158, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean result = false;
        try {
            // Both parsers must accept the text; "NaN" passes parseDouble but BigDecimal rejects
            // it, so the result is false.
            Double.parseDouble(str);
            new BigDecimal(str);
            // Only text with a decimal point counts, so "1.5" is true while "15" and "1e5" are
            // false even though they parse.
            result = str.contains(".");
            if (true == result) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * @desc 是否是整数
     */
    public static boolean isInteger(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 1159, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            // Whole values inside the long range pass, so "9999999999" is a number too.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * @desc 是否是数字
     */
    public static boolean isNumber(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 1160, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Text passes if either check accepts it; exponent forms without a point, such as "1e5",
        // fail both and are rejected.
        if (!isInteger(str) && !isDouble(str)) {
            return false;
        }
        return true;
    }

    /**
     * @desc Double转换int
     */
    public static int intValue(Double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 1161, new Class[]{Double.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Truncates toward zero: 3.9 gives 3.
        return new Double(value).intValue();
    }

    /**
     * @desc 格式化金额
     * >=10000 以万为单位
     * >=1000 以千为单位
     * >=100 以百为单位
     * 其余原样输出
     */
    public static String formatMoney(double money) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(money)}, null, changeQuickRedirect, true, 1162, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String result = null;
        try {
            // Each band divides and truncates: 25000 gives "2万", 1500 gives "1千" and 250 gives
            // "2百". Values below 100, such as 99.5, print as "99.5", and negatives always reach
            // the last branch.
            if (money >= 10000) {
                double priceTemp = money / 10000;
                int roundPrice = Double.valueOf(priceTemp).intValue();
                result = String.format("%1$s万", roundPrice);
            } else if (money >= 1000) {
                double priceTemp = money / 1000;
                int roundPrice = Double.valueOf(priceTemp).intValue();
                result = String.format("%1$s千", roundPrice);
            } else if (money >= 100) {
                double priceTemp = money / 100;
                int roundPrice = Double.valueOf(priceTemp).intValue();
                result = String.format("%1$s百", roundPrice);
            } else {
                result = String.valueOf(money);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String format3PointSplit(double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 1163, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // new BigDecimal(double) takes the exact binary value, which DecimalFormat then rounds
        // half-even to at most three decimals: 1.23456 gives "1.235" and 2.0 gives "2".
        BigDecimal bg = new BigDecimal(value);
        DecimalFormat decimalFormat = new DecimalFormat("##0.###");
        return decimalFormat.format(bg);
    }

    /**
     * 格式化2位小数点 带逗号
     */
    public static String format2PointSplit(double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 1164, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        BigDecimal bg = new BigDecimal(value);
        // Up to two optional decimals with grouping: 1234.5 gives "1,234.5" and 0.004 gives "0".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        return decimalFormat.format(bg);
    }

    /**
     * 格式化2位小数点 不带逗号
     */
    public static String format2Point(double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 1165, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Strips the grouping commas, so 1234.5 gives "1234.5".
        return format2PointSplit(value).replaceAll(",", "");
    }

    /**
     * 格式化金额 不带逗号 保留两位小数
     */
    public static String format2PointTwo(double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 1166, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // The double is boxed and parsed as text, so 1234.5 becomes "1234.50"; unlike
        // format2Point, trailing zeros stay.
        return formatCommaAnd2Point(value).replaceAll(",", "");
    }

    /**
     * 格式化金额 不带逗号 向上取整
     */
    public static String formatCeil(double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 1167, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // 2.1 rounds up to 3.0 and prints as "3"; -2.1 gives "-2".
        return formatInt(Math.ceil(value));
    }

    /**
     * 格式化金额 不带逗号 向下取整
     */
    public static String formatFloor(double value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, 1168, new Class[]{Double.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // 2.9 gives "2" and -2.1 gives "-3", because floor moves toward negative infinity before
        // formatInt truncates.
        return formatInt(Math.floor(value));
    }
}
