package com.brivivo.app.cheok.web.dao;

/**
 * description:车型详情H5接口
 */
public interface CarDetailWebInterface {

    /**
     * 获取配图图片的高度,由H5传过来
     * @param json
     */
    public void getPictureHeight(String json);
}
