package com.brivivo.app.cheok.web.dao;

import com.brivivo.app.cheok.web.model.WebMenu;

import java.util.List;

/**
 * description:右上角功能按钮
 */
public interface MenuUiInterface {

    /**
     * 渲染右上角按钮
     *
     * @param menus
     */
    public void renderRightMenu(List<WebMenu> menus);
}
