/*
 * Bean holding one map point as two coordinate pairs, labelled Baidu and Google in the field
 * comments, plus a title. Every value, the coordinates included, is stored as a String and never
 * parsed or checked, so callers must convert and validate them.
 */
package com.brivivo.app.cheok.web.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MapModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 百度经度
     */
    private String bLon;
    /**
     * 百度纬度
     */
    private String bLat;
    /**
     * 谷歌——纬度
     */
    private String gLat;
    /**
     * 谷歌——经度
     */
    private String gLon;
    /**
     * 标题
     */
    private String title;

    /**
     * The accessors keep the field's lowercase first letter after get and set, as in getbLat;
     * tools that derive property names from accessors rely on that exact spelling.
     */
    public String getbLat() {
        return bLat;
    }

    public void setbLat(String bLat) {
        this.bLat = bLat;
    }

    public String getbLon() {
        return bLon;
    }

    public void setbLon(String bLon) {
        this.bLon = bLon;
    }

    public String getgLat() {
        return gLat;
    }

    public void setgLat(String gLat) {
        this.gLat = gLat;
    }

    public String getgLon() {
        return gLon;
    }

    public void setgLon(String gLon) {
        this.gLon = gLon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
