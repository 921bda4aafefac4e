package com.brivivo.app.cheok.base;

/**
 * 这是所有Presenter的基接口
 */
public interface BasePresent {
    /**
     * 功能：初始化数据
     */
    void start();

    /**
     * 功能：销毁时调用
     */
    void destroy();
}
