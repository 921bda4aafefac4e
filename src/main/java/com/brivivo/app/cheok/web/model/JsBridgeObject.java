/*
 * Page-opening request from H5. Only url has a setter, so a resolved route can replace the raw one
 * in place; title and jsOnResume are read-only.
 */
package com.brivivo.app.cheok.web.model;

/**
 * H5 打开页面的参数：url 为路由地址，jsOnResume 为返回本页时要执行的js
 */
public class JsBridgeObject {
    private String url;
    private String title;
    private String jsOnResume;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getJsOnResume() {
        return jsOnResume;
    }
}
