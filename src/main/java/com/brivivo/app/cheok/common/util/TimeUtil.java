/*
 * Every method formats with a new SimpleDateFormat in the Chinese locale and the default time
 * zone, so no formatter instance is shared between calls. The parse helpers do the reverse, and
 * the two comparisons round-trip through the same patterns used by getYMTime and getTimerYMDStr.
 */
package com.brivivo.app.cheok.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具，参数均为毫秒时间戳，按本地时区显示
 */
public class TimeUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_STR = "yyyy年MM月dd日";
    private static final String SHORT_YMD_STR = "yyyy.MM.dd";
    private static final String YM = "yyyy-MM";
    private static final String YM_STR = "yyyy年MM月";
    private static final String Y_STR = "yyyy年";
    private static final String ONE_MONTH_STR = "yyyy年M月";
    private static final String MD_STR = "MM月dd日";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    // 2018-05-03
    public static String getTimerYMD(long time) {
        return format(time, YMD);
    }

    // 2018年05月03日
    public static String getTimerYMDStr(long time) {
        return format(time, YMD_STR);
    }

    // 2018.05.03
    public static String getTimerShortYMDStr(long time) {
        return format(time, SHORT_YMD_STR);
    }

    // 2018年05月
    public static String getTimerYMStr(long time) {
        return format(time, YM_STR);
    }

    // 2018年05月
    public static String getTimeStr(long time) {
        // Produces exactly the same output as getTimerYMStr.
        return format(time, YM_STR);
    }

    // 2018-05，数字形式的年月
    public static String getTimeArabStr(long time) {
        return format(time, YM);
    }

    // 2018年5月，月份不补零
    public static String getTimeOneMonthStr(long time) {
        return format(time, ONE_MONTH_STR);
    }

    // 上牌年份：2018年
    public static String getFirstRegDate(long time) {
        return format(time, Y_STR);
    }

    // 05月03日
    public static String getMDStr(long time) {
        return format(time, MD_STR);
    }

    // 2018-05，与DateBefore使用同一格式
    public static String getYMTime(long time) {
        return format(time, YM);
    }

    // 2018
    public static String getYTime(long time) {
        return format(time, "yyyy");
    }

    // 5
    public static String getMTime(long time) {
        // Month without zero padding, 1–12.
        return format(time, "M");
    }

    // 2018-05-03 14:20:05
    public static String getTimeYMDMSStr(long time) {
        return format(time, YMDHMS);
    }

    /**
     * Throws ParseException when the text does not fit the pattern; the result is milliseconds in
     * the default time zone.
     */
    public static long stringToLong(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
    }

    /**
     * 年月（getYMTime的格式）是否不晚于当前月份，用于检查上牌时间不能是将来
     */
    public static boolean DateBefore(String ymTime) {
        try {
            // "2018-05" parses to midnight on the first of that month, so any month up to and
            // including the current one gives true; unparseable text gives false.
            return !new SimpleDateFormat(YM, Locale.CHINA).parse(ymTime).after(new Date());
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 今天是否不晚于给定日期（getTimerYMDStr的格式），即给定日期是今天或之后；
     * 例如记录的刷新日期是今天时为true，昨天及以前为false
     */
    public static boolean isDateBefore(String ymdStr) {
        SimpleDateFormat format = new SimpleDateFormat(YMD_STR, Locale.CHINA);
        try {
            // Formatting and parsing today again drops the time of day, so today and ymdStr are
            // compared as dates at midnight.
            Date today = format.parse(format.format(new Date()));
            return !today.after(format.parse(ymdStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
