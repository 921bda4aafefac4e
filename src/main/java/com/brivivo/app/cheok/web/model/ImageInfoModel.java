/*
 * Holds one picked image's location; only a setter exists, so it is read through serialization.
 */
package com.brivivo.app.cheok.web.model;

/**
 * 选好的图片，url 为本地文件地址（file://...），回传给 H5
 */
public class ImageInfoModel {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
