/*
 * Plain data holder for how a label is shown: an optional colored character range with its color
 * and size, where only isColorful derives anything.
 */
package com.brivivo.app.commonlib.view.idcardChoose;

/**
 * 证件选择项的文字样式：label中[colorStart, colorEnd)区间使用color和textSize(dp)
 */
public class TextStyleModel {
    private String label;
    private int color;
    /**
     * With colorStart 2 and colorEnd 5, characters 2 to 4 are colored; both default to 0, meaning
     * no range.
     */
    private int colorStart;
    private int colorEnd;
    private int textSize;

    /**
     * 设置了着色区间时为true
     */
    public boolean isColorful() {
        // An empty or inverted range gives false; the range is not checked against the label
        // length here.
        return colorEnd > colorStart;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorStart() {
        return colorStart;
    }

    public void setColorStart(int colorStart) {
        this.colorStart = colorStart;
    }

    public int getColorEnd() {
        return colorEnd;
    }

    public void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
