/*
 * Only object has a setter, so code and callback keep what the incoming JSON carried. A reply
 * built from this same instance therefore keeps the same callback name.
 */
package com.brivivo.app.cheok.web.model;

/**
 * H5 与原生交互的数据包：{"code":..,"callback":"js回调方法名","object":参数}。
 * object 先按原始 JSON 解析，再由 WebCommonUtil 按所需类型替换；回传给 H5 时整体序列化。
 */
public class WebModel {
    private int code;
    private String callback;
    private Object object;

    public int getCode() {
        return code;
    }

    public String getCallback() {
        return callback;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
