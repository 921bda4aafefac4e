package com.brivivo.app.cheok.web.dao;

import com.brivivo.app.cheok.web.model.WebMenu;

import java.util.List;

/**
 * description:H5页面基本UI接口
 */
public interface WebUIInterface {

    /**
     * 设置WebView高度
     *
     * @param webViewHeight
     */
    public void setWebViewHeight(int webViewHeight);

    /**
     * 设置Web标题
     *
     * @param webTitle
     */
    public void setWebTitle(String webTitle);

    /**
     * 得到Web标题
     *
     * @return web标题
     */
    public String getWebTitle();

    /**
     * 负责处理web页面加载完成回调事件,自定义一些逻辑
     */
    void doWebPageFinishLoad();

    /**
     * 渲染右上角按钮
     *
     * @param menus
     */
    public void renderRightMenu(List<WebMenu> menus);
}
