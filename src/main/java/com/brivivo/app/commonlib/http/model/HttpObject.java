/*
 * Response envelope parsed from the server JSON, plus local fields. isSuccess checks the business
 * code and isNetworkError checks the transport status; the two are independent. A code that was
 * never set is 0, so isSuccess is false for it too.
 */
package com.brivivo.app.commonlib.http.model;

import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;

import java.util.Map;

/**
 * @Title: HttpObject
 * @Description:服务器返回的数据对象
 * <p>
 * 服务器json: {"code":1,"message":"...","object":...,"page":{...},"map":{...},"handelEntity":{...},"encrypt":false}
 * code为1表示成功；encrypt为true时object是AES加密后的字符串（见AESUtils）。
 * httpCode、rawJson、action只在本地赋值，不参与json转换。
 */
public class HttpObject {
    private int code;
    private String message;
    /**
     * Untyped; callers cast or convert it to the type they expect.
     */
    private Object object;
    private Page page;
    /**
     * 附加数据，如lastUpdateTime
     */
    private Map<String, String> map;
    /**
     * 服务器推送的事件，code为1001/1002时交给OnAuthListener处理
     */
    private NoticeHandelEntity handelEntity;
    /**
     * object是否加密
     */
    private boolean encrypt;
    /**
     * http状态码，-1表示网络异常（请求没有得到服务器应答）
     */
    private transient int httpCode;
    private transient String rawJson;
    private transient String action;

    /**
     * 业务是否成功
     */
    public boolean isSuccess() {
        // Only exactly 1 counts; any other code, including a default 0, is a failure.
        return code == 1;
    }

    /**
     * 是否网络异常
     */
    public boolean isNetworkError() {
        // httpCode defaults to 0, so an object whose status was never set is not treated as a
        // network error.
        return httpCode == -1;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public NoticeHandelEntity getHandelEntity() {
        return handelEntity;
    }

    /**
     * Check this before reading object; AESUtils.needDecrypt just forwards this flag.
     */
    public boolean isEncrypt() {
        return encrypt;
    }

    /**
     * Setter only; the value is read through isNetworkError.
     */
    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getRawJson() {
        return rawJson;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
