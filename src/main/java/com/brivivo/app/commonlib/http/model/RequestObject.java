/*
 * Collects one request's parameters as ordered name-value lists: form values in params and file
 * paths in fileParams. It also carries an action, a cancel tag and a raw-JSON flag. List values
 * expand into repeated names, and getParamsAsJson folds params into one JSON object. header,
 * contentType and progressListener have getters only.
 */
package com.brivivo.app.commonlib.http.model;

import com.brivivo.app.commonlib.http.ProgressRequestBody;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Title: RequestObject
 * @Description:请求参数对象
 * <p>
 * action对应url_config.xml中的key；参数按添加顺序发送，同名参数可重复（列表参数逐项添加）。
 */
public class RequestObject {
    private String action;
    /**
     * ArrayList keeps insertion order and duplicate names, which the repeated-name encoding relies
     * on.
     */
    private List<BasicNameValuePair> params = new ArrayList<>();
    private List<BasicNameValuePair> fileParams = new ArrayList<>();
    private HashMap<String, String> header;
    private String contentType;
    private ProgressRequestBody.ProgressListener progressListener;
    /**
     * 请求标记，用于取消请求
     */
    private Object tag;
    /**
     * 是否需要保留原始json（HttpObject.getRawJson）
     */
    private boolean needRawJson;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void addParam(String name, String value) {
        // Appends without replacing: two calls with one name send both values.
        params.add(new BasicNameValuePair(name, value));
    }

    /**
     * 列表参数：每一项作为一个同名参数，如 carIDs=1&carIDs=2
     */
    public void addParam(String name, List<?> values) {
        // A null list adds nothing. Null elements become the string "null" through String.valueOf;
        // for example [3, null] adds ids="3" and ids="null".
        if (values == null) return;
        for (Object value : values) {
            params.add(new BasicNameValuePair(name, String.valueOf(value)));
        }
    }

    /**
     * 上传文件参数，value为本地文件路径
     */
    public void addFileParam(String name, List<String> paths) {
        // Unlike the list form of addParam, paths must not be null: iterating null throws
        // NullPointerException.
        for (String path : paths) {
            fileParams.add(new BasicNameValuePair(name, path));
        }
    }

    public List<BasicNameValuePair> getParams() {
        // Returns the live list, so changes made by the caller alter what is sent.
        return params;
    }

    /**
     * 参数转为json对象字符串，同名参数合并为数组
     */
    public String getParamsAsJson() {
        JSONObject json = new JSONObject();
        try {
            for (BasicNameValuePair pair : params) {
                // accumulate stores a first value as is and turns a repeated name into an array:
                // a=1 then a=2 gives {"a":["1","2"]}. Values stay strings.
                json.accumulate(pair.getName(), pair.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a JSONException, returning only the pairs added before it.
        return json.toString();
    }

    public List<BasicNameValuePair> getFileParams() {
        return fileParams;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public String getContentType() {
        return contentType;
    }

    public ProgressRequestBody.ProgressListener getProgressListener() {
        return progressListener;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isNeedRawJson() {
        return needRawJson;
    }

    public void setNeedRawJson(boolean needRawJson) {
        this.needRawJson = needRawJson;
    }
}
