/*
 * Checks an ID number step by step and stops at the first failure, returning its message. A
 * 15-digit number is first widened to the 17-character form of an 18-digit one, so the date, area
 * and digit checks run on one shape. Only 18-digit input gets the check-character test.
 */
package com.brivivo.app.cheok.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 居民身份证号码校验（15位或18位）：数字格式、出生日期、省级地区编码，18位号码还校验最后一位校验码
 */
public class IDCard {

    // 省级行政区划代码
    private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    // 前17位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    // 加权和除以11的余数对应的校验码
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @return 号码有效时返回空字符串""，否则返回错误说明
     */
    public static String IDCardValidate(String IDStr) {
        if (IDStr == null || (IDStr.length() != 15 && IDStr.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        // 15位号码的出生年份只有两位，补上“19”后按18位的前17位处理
        String ai = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr.substring(0, 6) + "19" + IDStr.substring(6);
        // matches needs the whole string to match, and \d matches ASCII digits only, so the charAt
        // - '0' step below is always 0–9.
        if (!ai.matches("\\d{17}")) {
            return "身份证15位号码都应为数字，18位号码除最后一位外都应为数字";
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // over into March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(ai.substring(6, 14));
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);
        // For 15-digit input the year always starts with 19, so only the future-date test can fail
        // here.
        if (birthday.after(new Date()) || calendar.get(Calendar.YEAR) < 1900) {
            return "身份证出生日期不在有效范围";
        }

        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误";
        }

        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHTS[i];
            }
            // toUpperCase lets a lowercase x pass; for example a weighted sum of 2 gives 2 % 11 =
            // 2, which needs 'X'.
            if (Character.toUpperCase(IDStr.charAt(17)) != CHECK_CODES[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
