package com.brivivo.app.cheok.web.dao;

import com.brivivo.app.cheok.web.model.WebShareModel;

/**
 * description:车型详情H5
 */
public interface CarDetailUiInterface {

    /**
     * 设置配图视图高度
     *
     * @param height
     */
    public void setImgHeight(int height);

    /**
     * 设置分享信息,由前端H5传递过来
     *
     * @param shareModel
     */
    public void setShareData(WebShareModel shareModel);
}
