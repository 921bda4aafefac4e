/*
 * Do-nothing implementation of the slide callback: every event method is empty and both getters
 * return false, so a subclass can override only the methods it needs.
 */
package com.brivivo.app.commonlib.view.slideback.callbak;

public class OnSlideTopListener implements OnSlideListener {


    @Override
    public boolean getSlideBottom() {
        // This stays false unless a subclass overrides it.
        return false;
    }

    @Override
    public boolean getSlideTop() {
        return false;
    }


    /**
     * @param percent 滑动距离百分比
     */
    @Override
    public void onSlide(float percent) {

    }

    /**
     * 完全张开
     */
    @Override
    public void onOpen() {

    }

    /**
     * 可用于隐藏控件
     */
    @Override
    public void onClose() {

    }
}
