/*
 * Mutable holder for one colour option: an int type, a label and three colour strings for
 * background, border and text, each with getter and setter.
 */
package com.brivivo.app.cheok.model.filter;

/**
 * 颜色筛选项，颜色值均为 Color.parseColor 可识别的字符串
 */
public class BusinessColorModel {
    private int type;//颜色FValue
    private String text;//颜色名称
    /**
     * The colour strings are stored as given; nothing here parses or checks them, so a bad value
     * only fails where it is parsed.
     */
    private String bgColor;
    private String borderColor;
    private String textColor;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
