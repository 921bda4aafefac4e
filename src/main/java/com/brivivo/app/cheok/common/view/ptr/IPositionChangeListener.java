package com.brivivo.app.cheok.common.view.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新头部位置变化监听，由PtrCustomFrameLayout在每次位置变化时回调
 */
public interface IPositionChangeListener {

    /**
     * @param isUnderTouch  手指是否仍在屏幕上
     * @param status        PtrFrameLayout的状态（PTR_STATUS_INIT、PREPARE、LOADING、COMPLETE）
     * @param mPtrIndicator 当前的位置信息
     */
    void onPositionChange(boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator);
}
