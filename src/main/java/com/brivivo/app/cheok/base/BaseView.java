package com.brivivo.app.cheok.base;

/**
 * 这是所有view层的基接口
 */
public interface BaseView {
    /**
     * 功能：显示错误信息
     */
    void showError(String msg);
}
