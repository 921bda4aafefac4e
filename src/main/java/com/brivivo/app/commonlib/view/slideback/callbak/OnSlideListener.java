/*
 * Public slide callback that receives progress between 0 and 1, full opening and closing, and
 * answers two boolean getters named for bottom and top sliding.
 */
package com.brivivo.app.commonlib.view.slideback.callbak;

import android.support.annotation.FloatRange;

public interface OnSlideListener {

    /**
     * @param percent 滑动距离百分比
     */
    void onSlide(@FloatRange(from = 0, to = 1) float percent);

    /**
     * 完全张开
     */
    void onOpen();

    /**
     * 可用于隐藏控件
     */
    void onClose();

    boolean getSlideBottom();

    boolean getSlideTop();

}
