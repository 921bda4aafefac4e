package com.brivivo.app.cheok.web.dao;

/**
 * description:H5首页UI接口
 */
public interface IndexUiInterface {

    /**
     * 刷新首页
     **/
    public void refreshHome();

    /**
     * 重新获取定位信息
     */
    public void doLocationCallBack();

}
