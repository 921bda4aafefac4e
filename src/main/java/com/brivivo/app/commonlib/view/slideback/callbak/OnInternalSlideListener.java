/*
 * Callback contract for slide progress from 0 to 1, full opening, and closing, where close also
 * reports a systemCallback flag.
 */
package com.brivivo.app.commonlib.view.slideback.callbak;

import android.support.annotation.FloatRange;

public interface OnInternalSlideListener {
    void onSlide(@FloatRange(from = 0, to = 1) float percent);

    void onOpen();

    void onClose(boolean systemCallback);

    boolean getSlideBottom();

    boolean getSlideTop();

}
