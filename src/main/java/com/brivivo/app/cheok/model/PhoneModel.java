/*
 * Holds a virtual phone number and its extension code as two strings that are set and read through
 * plain accessors. Nothing here builds, formats or checks them, so either one stays null until it
 * is set.
 */
package com.brivivo.app.cheok.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取一个虚拟手机号码
 */

public class PhoneModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取成功的手机号码
     */
    private String virtualNumber;

    /**
     * 后续分机号
     */
    private String extCode;

    public String getVirtualNumber() {
        return virtualNumber;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }

    public String getExtCode() {
        return extCode;
    }

    public void setExtCode(String extCode) {
        this.extCode = extCode;
    }
}
