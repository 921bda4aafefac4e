/*
 * Works out the year bounds for a date picker: a start year chosen at construction and an end year
 * from the current date. The release variant starts eight years before the current year but no
 * earlier than 2009, and the other variant starts at 2000. The end year is the current year, at
 * least 2017, and never below the start year. The getters clamp against these stored bounds.
 */
package com.brivivo.app.cheok.common.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;

public class CarCalendarHelper {
    /**
     * TYPE_CALENDAR_EVAL and TYPE_OTHER share value 2, and TYPE_CALENDAR_SALE and TYPE_RELEASE
     * share value 1. The constructor only treats 1 differently from every other value.
     */
    public static final int TYPE_CALENDAR_EVAL = 2;
    public static final int TYPE_CALENDAR_SALE = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_RELEASE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int endTime;
    private int startTime;

    /**
     * startTime must be set before initEndTimer runs, because the end year is raised to at least
     * startTime. For example, in 2024 a release instance gets start max(2016, 2009) = 2016 and end
     * max(2024, 2017) = 2024.
     */
    public CarCalendarHelper(int type) {
        switch (type) {
            case 1:
                this.startTime = initReleaseStartTimer();
                break;
            case 2:
                this.startTime = initStartTimer();
                break;
            default:
                this.startTime = initStartTimer();
                break;
        }
        this.endTime = initEndTimer();
    }

    public static CarCalendarHelper newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1188, new Class[0], CarCalendarHelper.class);
        if (proxyResult.isSupported) {
            return (CarCalendarHelper) proxyResult.result;
        }
        return new CarCalendarHelper(2);
    }

    public static CarCalendarHelper newReleaseInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1189, new Class[0], CarCalendarHelper.class);
        if (proxyResult.isSupported) {
            return (CarCalendarHelper) proxyResult.result;
        }
        return new CarCalendarHelper(1);
    }

    /**
     * All three branches give the same result: the larger of calendarType and startTime. For
     * example, 2005 against a start of 2016 returns 2016. pickerType does not change the outcome.
     */
    public int getStartTime(int calendarType, int pickerType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(calendarType), new Integer(pickerType)}, this, changeQuickRedirect, false, 1190, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (pickerType == 1) {
            return Math.max(calendarType, this.startTime);
        }
        if (pickerType == 2) {
            return Math.max(calendarType, this.startTime);
        }
        return Math.max(calendarType, this.startTime);
    }

    /**
     * The argument does not change the result, which is the stored end year raised to at least the
     * start year.
     */
    public int getEndTime(int calendarType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(calendarType)}, this, changeQuickRedirect, false, 1191, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (calendarType == 1) {
            return Math.max(this.endTime, this.startTime);
        }
        if (calendarType == 2) {
            return Math.max(this.endTime, this.startTime);
        }
        return Math.max(this.endTime, this.startTime);
    }

    public int initReleaseStartTimer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1192, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Eight years back from the current year, floored at 2009; in 2015 this gives max(2007,
        // 2009) = 2009.
        return Math.max(Calendar.getInstance().get(1) - 8, 2009);
    }

    public int initEndTimer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1193, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // This also writes endTime as a side effect, then returns it raised to at least startTime.
        this.endTime = Math.max(Calendar.getInstance().get(1), 2017);
        return Math.max(this.endTime, this.startTime);
    }

    /**
     * A fixed start year for non-release pickers, independent of the current date.
     */
    public int initStartTimer() {
        return 2000;
    }
}
