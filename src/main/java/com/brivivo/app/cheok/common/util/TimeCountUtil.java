/*
 * Wraps CountDownTimer so callers get its ticks and its finish through a listener, and start() and
 * cancel() come from the parent class. Callbacks are dropped while no listener is set, so the
 * listener must be set before start() to receive the first tick.
 */
package com.brivivo.app.cheok.common.util;

import android.os.CountDownTimer;

/**
 * 时间工具类，可做短信倒计时等功能
 */
public class TimeCountUtil extends CountDownTimer {
    public interface OnTimCountInterface {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private OnTimCountInterface mOnTimCountInterface;

    public void setOnTimCountInterface(OnTimCountInterface onTimCountInterface) {
        this.mOnTimCountInterface = onTimCountInterface;
    }

    public TimeCountUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mOnTimCountInterface != null) {
            mOnTimCountInterface.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mOnTimCountInterface != null) {
            mOnTimCountInterface.onFinish();
        }
    }
}
