/*
 * Holds one row of the t_AD_Placeholder table for the xUtils database layer. Each private field
 * maps to the column named in its @Column annotation, and locationCode is the primary key. The
 * class has no behaviour of its own: callers fill it through the setters and read it through the
 * getters. It keeps no rules between fields, so nothing here checks that startTime comes before
 * endTime or that the URLs and path are non-null.
 */
package com.brivivo.app.cheok.model.ad;

import com.meituan.robust.ChangeQuickRedirect;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 广告Vo
 */
@Table(name = "t_AD_Placeholder")
public class ADPlaceholderVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 位置Code
     */
    @Column(name = "locationCode", isId = true)
    private String locationCode;

    /**
     * 图片Url
     */
    @Column(name = "photoUrl")
    private String photoUrl;

    /**
     * 访问Url
     */
    @Column(name = "visitUrl")
    private String visitUrl;

    /**
     * 开始时间
     */
    @Column(name = "startTime")
    private long startTime;

    /**
     * 结束时间
     */
    @Column(name = "endTime")
    private long endTime;

    /**
     * 状态
     */
    @Column(name = "status")
    private int status;

    /**
     * 广告位最后修改日期
     */
    @Column(name = "lastModifyTime")
    private long lastModifyTime;

    /**
     * 标题列表
     */
    @Column(name = "titleList")
    private String titleList;

    /**
     * 图片绝对路径
     */
    @Column(name = "drawablePath")
    private String drawablePath;

    public String getLocationCode() {
        return locationCode;
    }

    /**
     * Because locationCode is the id column of t_AD_Placeholder, this value is the row key the
     * xUtils layer matches on, so two instances with the same code refer to the same row.
     */
    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * startTime, endTime and lastModifyTime are plain long columns. Their setters store values
     * unchanged, and a new instance holds 0 in each until one is set.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getTitleList() {
        return titleList;
    }

    public void setTitleList(String titleList) {
        this.titleList = titleList;
    }

    public String getDrawablePath() {
        return drawablePath;
    }

    public void setDrawablePath(String drawablePath) {
        this.drawablePath = drawablePath;
    }
}
