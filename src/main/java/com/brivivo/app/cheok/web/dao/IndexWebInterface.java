package com.brivivo.app.cheok.web.dao;

/**
 * description:H5首页
 */
public interface IndexWebInterface {

    /**
     * 获取定位信息
     *
     * @param json
     */
    public void getLocation(final String json);
}
