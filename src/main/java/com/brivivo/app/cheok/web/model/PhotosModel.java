/*
 * Read-only image preview request from H5: a flat list of photo URLs with a start index and save
 * flag, grouped images in previewData, and a bottomPath string.
 */
package com.brivivo.app.cheok.web.model;

import java.util.List;

/**
 * H5 图片预览参数
 */
public class PhotosModel {
    private List<String> photoUrls;
    private int selectedIndex;//当前显示的图片位置
    private boolean canSave;//是否可保存
    private String bottomPath;
    private PreviewDataModel previewData;//分组图片

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isCanSave() {
        return canSave;
    }

    public String getBottomPath() {
        return bottomPath;
    }

    public PreviewDataModel getPreviewData() {
        return previewData;
    }
}
