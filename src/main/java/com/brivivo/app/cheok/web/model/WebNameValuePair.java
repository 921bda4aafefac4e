/*
 * Read-only key and value strings, each null when the sender leaves it out.
 */
package com.brivivo.app.cheok.web.model;

/**
 * H5 存入原生缓存的键值对
 */
public class WebNameValuePair {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
