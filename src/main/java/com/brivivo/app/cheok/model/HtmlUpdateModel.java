/*
 * Result of an offline H5 package check. It has getters only: isNeedUpdate as an int flag and url
 * as the package location.
 */
package com.brivivo.app.cheok.model;

/**
 * H5 离线包更新检查结果：isNeedUpdate 为 1 时下载 url 处的 zip
 */
public class HtmlUpdateModel {
    private int isNeedUpdate;
    private String url;

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getUrl() {
        return url;
    }
}
