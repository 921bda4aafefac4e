/*
 * Reads the default display's pixel height from an Activity once, at construction; later rotation
 * or resizing does not change getHeight.
 */
package com.brivivo.timepick.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸信息（像素）
 */
public class ScreenInfo {
    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
