/*
 * Turns an amount of money into uppercase Chinese currency text, and a digit 0 to 9 into its
 * lowercase Chinese numeral. The BigDecimal overload rounds to whole cents half-up (mode 4 of
 * setScale). It then walks the digits from the lowest, prepending each digit and the unit at its
 * position in CN_UPPER_MONETRAY_UNIT. The double overload wraps it and turns any exception into
 * 零元.
 */
package com.brivivo.app.cheok.common.util;

import java.math.BigDecimal;

public class NumberToCN {

    private static final String CN_NEGATIVE = "负";//负
    private static final String CN_FULL = "";
    private static final String CN_ZEOR_FULL = "零元";//零元
    private static final int MONEY_PRECISION = 2;
    /**
     * 汉语中数字大写
     */
    private static final String[] CN_UPPER_NUMBER = { "零", "壹", "贰", "叁", "肆",
            "伍", "陆", "柒", "捌", "玖" };
    /**
     * 汉语中货币单位大写，这样的设计类似于占位符
     */
    private static final String[] CN_UPPER_MONETRAY_UNIT = { "分", "角", "元", "拾",
            "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰","仟"};

    /*
     * 汉语中数字小写
     */
    private static final String[] str = { "零", "一", "二", "三", "四",
            "五", "六", "七", "八", "九" };

    /**
     * 把输入的金额转换为汉语中人民币的大写
     * @param money 输入的金额
     * @return 对应的汉语大写，出错时为零元
     */
    public static String number2CNMontrayUnit(double money) {
        BigDecimal numberOfMoney = new BigDecimal(money);
        try {
            return number2CNMontrayUnit(numberOfMoney);
        } catch (Exception e) {
            // An integer part of more than 16 digits drives the unit position past the table's 18
            // entries, which throws and ends here.
            e.printStackTrace();
        }
        return CN_ZEOR_FULL;
    }

    /**
     * 把输入的金额转换为汉语中人民币的大写
     * @param numberOfMoney 输入的金额
     * @return 对应的汉语大写
     */
    public static String number2CNMontrayUnit(BigDecimal numberOfMoney) throws Exception {
        StringBuffer sb = new StringBuffer();
        // -1, 0, or 1 as the value of this BigDecimal is negative, zero, or
        // positive.
        int signum = numberOfMoney.signum();
        // 零元整的情况
        if (signum == 0) {
            return CN_ZEOR_FULL;
        }
        //这里会进行金额的四舍五入
        long number = numberOfMoney.movePointRight(MONEY_PRECISION)
                .setScale(0, 4).abs().longValue();
        // 得到小数点后两位值
        long scale = number % 100;
        int numUnit = 0;
        // numIndex is the table position of the digit being read: 0 is 分, 1 is 角, 2 is 元, then 拾
        // to 仟, with the group units 万, 亿 and 兆 at 6, 10 and 14.
        int numIndex = 0;
        // getZero is true while the previous lower digit was zero or skipped, so a run of zeros
        // writes at most one 零.
        boolean getZero = false;
        // 判断最后两位数，一共有四中情况：00 = 0, 01 = 1, 10, 11
        if (!(scale > 0)) {
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        if ((scale > 0) && (!(scale % 10 > 0))) {
            // Example: 12.30 is 1230 cents with scale 30, so reading starts at 角 on 123 and builds
            // 叁角, then 贰元叁角, then 壹拾贰元叁角.
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }
        int zeroSize = 0;

        while (true) {
            if (number <= 0) {
                break;
            }
            // 每次获取到最后一个数
            numUnit = (int) (number % 10);
            if (numUnit > 0) {
                // If positions 6 to 8 were all zero, 万 was not written at 6, so it is added before
                // the 仟 unit; 10000000 yields 壹仟万元.
                if ((numIndex == 9) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[6]);
                }
                if ((numIndex == 13) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[10]);
                }
                sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                getZero = false;
                zeroSize = 0;
            } else {
                ++zeroSize;
                if (!(getZero)) {
                    // Units are prepended after the 零, so a group unit lands in front of it:
                    // 1001000 yields 壹佰万零壹仟元.
                    sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                }
                if (numIndex == 2) {
                    if (number > 0) {
                        sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                    }
                } else if (((numIndex - 2) % 4 == 0) && (number % 1000 > 0)) {
                    // For a zero digit, a group unit is written only if that digit or one of the
                    // two next higher digits is nonzero.
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                }
                getZero = true;
            }
            // 让number每次都去掉最后一个数
            number = number / 10;
            ++numIndex;
        }
        // 如果signum == -1，则说明输入的数字为负数，就在最前面追加特殊字符：负
        if (signum == -1) {
            sb.insert(0, CN_NEGATIVE);
        }
        // 输入的数字小数点后两位为"00"的情况，则在最后追加CN_FULL
        if (!(scale > 0)) {
            sb.append(CN_FULL);
        }
        return sb.toString();
    }

    /**
     * 数字转文字
     */
    public static String numberToCNString(final int number) {
        if (number >= 0 && number <= 9) {
            return str[number].toString();
        }
        return null;
    }


}
