/*
 * Describes a network call that H5 hands to native code: the target, verb, base-address choice,
 * login flag, form fields and files to upload, all read through getters.
 */
package com.brivivo.app.cheok.web.model;

import java.util.List;
import java.util.Map;

/**
 * H5 委托原生发起的网络请求
 */
public class JsRequestObject {
    /**
     * url is the only mutable field, so a resolved address can overwrite the raw one on the same
     * object.
     */
    private String url;
    /**
     * get / post / put / delete / multiPart
     */
    private String method;
    /**
     * 0 拼接 Urls.BASE_URL，1 拼接 Urls.BASE_NET_URL，其他值使用原地址
     */
    private int requestType;
    /**
     * 1 需要登录
     */
    private int authorization;
    /**
     * Plain form fields; null when the sender supplies none, so check before iterating.
     */
    private Map<String, String> data;
    /**
     * 上传文件：参数名 -> 文件路径列表
     */
    private Map<String, List<String>> fileData;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getAuthorization() {
        return authorization;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Map<String, List<String>> getFileData() {
        return fileData;
    }
}
