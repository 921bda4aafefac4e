/*
 * Read-only message decoded from a prompt call; arg may be null or empty, so check it before
 * reading arg[0].
 */
package com.brivivo.app.cheok.web.model;

/**
 * 通过 prompt 调用原生的消息：func 为方法名，arg[0] 为参数 JSON
 */
public class WebJsonModel {
    private String func;
    private String[] arg;

    public String getFunc() {
        return func;
    }

    public String[] getArg() {
        return arg;
    }
}
