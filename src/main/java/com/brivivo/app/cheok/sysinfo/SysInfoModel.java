/*
 * Mutable holder for one system-info list entry, pairing a display title with an int type.
 */
package com.brivivo.app.cheok.sysinfo;

/**
 * 系统信息列表的一项：标题及详情类型
 */
public class SysInfoModel {
    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
