/*
 * xUtils entity for t_AD_Info; one row per ad with its location code, image and link, time window,
 * status and sort position.
 */
package com.brivivo.app.cheok.model.ad;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 广告位下的广告信息，按广告位整体替换后存入本地库
 */
@Table(name = "t_AD_Info")
public class ADInfoVo {
    /**
     * 广告ID
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;

    /**
     * 广告位Code
     */
    @Column(name = "locationCode")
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
     * 结束时间，0 表示不限
     */
    @Column(name = "endTime")
    private long endTime;

    /**
     * 状态，100 为有效
     */
    @Column(name = "status")
    private int status;

    /**
     * 排序位置
     */
    @Column(name = "sort")
    private int sort;

    public int getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    /**
     * startTime and endTime are longs with no unit fixed here; compare them to a clock value in
     * the same unit.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * endTime is the only field with a setter, so it can be changed after loading without touching
     * the other fields.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSort() {
        return sort;
    }
}
