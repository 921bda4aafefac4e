/*
 * An ad slot placed in the car list: an image path to show and a link to open on tap.
 */
package com.brivivo.app.cheok.model;

/**
 * 插在车源列表中的广告位
 */
public class GodCarBannerModel {
    private String photoPath;//图片地址
    private String linkUrl;//点击跳转地址

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
