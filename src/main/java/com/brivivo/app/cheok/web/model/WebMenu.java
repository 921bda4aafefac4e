/*
 * Read-only description of one title-bar menu item from H5: a label or an icon path, an optional
 * color, and the name of the js callback.
 */
package com.brivivo.app.cheok.web.model;

/**
 * H5 设置的标题栏右侧菜单：无文字时为图标菜单（icon 为 H5 缓存目录下的相对路径）
 */
public class WebMenu {
    private String text;
    private String icon;
    private String color;//文字颜色，可不传
    private String callback;//点击时回调的js方法名

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getCallback() {
        return callback;
    }
}
