/*
 * Read-only picker configuration from H5: three ints choose the capture mode, selection style and
 * image count, and three strings carry a title and two subtitles.
 */
package com.brivivo.app.cheok.web.model;

/**
 * H5 选图配置：openType 1 直接拍照；否则按 type（1 或 2）弹出选图框，maxCount 为最多张数
 */
public class ImagePickConfigModel {
    private int openType;
    private int type;
    /**
     * Stays 0 when the incoming data leaves it unset.
     */
    private int maxCount;
    private String title;
    private String firstSubtitle;
    private String secondSubtitle;

    public int getOpenType() {
        return openType;
    }

    public int getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstSubtitle() {
        return firstSubtitle;
    }

    public String getSecondSubtitle() {
        return secondSubtitle;
    }
}
