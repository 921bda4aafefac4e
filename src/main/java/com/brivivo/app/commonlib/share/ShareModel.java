/*
 * Holds share text and a link with setters; the icon is either a URL string or a Bitmap. logBitmap
 * has only a getter and is null on a new instance.
 */
package com.brivivo.app.commonlib.share;

import android.graphics.Bitmap;

/**
 * 分享内容：标题、描述、链接和图标（网络图片或Bitmap）
 */
public class ShareModel {
    private String title;
    private String desc;
    private String targetUrl;
    private String logUrl;
    /**
     * Holds a reference to the Bitmap itself; once that bitmap is recycled elsewhere it can no
     * longer be drawn or compressed.
     */
    private Bitmap logBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public Bitmap getLogBitmap() {
        return logBitmap;
    }
}
