/*
 * Converts loosely typed values, such as parsed JSON fields, to int with a caller-chosen fallback.
 */
package com.brivivo.app.commonlib.util;

/**
 * 数字转换工具类
 */
public class NumberUtil {

    /**
     * 转为int，无法转换时返回默认值；json解析出的数字（如2.0）按整数取值
     */
    public static int convertToInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            // intValue truncates, so 2.7 gives 2.
            return ((Number) value).intValue();
        }
        try {
            // Null becomes "null", fails parsing and yields the default; casting an out-of-range
            // double clamps it to the int limits.
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
