/*
 * Read-only H5 prompt request: an int choosing the prompt style and the text to show.
 */
package com.brivivo.app.cheok.web.model;

/**
 * H5 提示框：type 1 加载框，2 失败提示，3 成功提示，4 普通提示
 */
public class LoadingModel {
    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
