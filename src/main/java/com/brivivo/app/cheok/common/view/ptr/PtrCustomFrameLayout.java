/*
 * Extends the classic pull-to-refresh frame and relays each header position change to one optional
 * listener, after the base class has processed it. The listener receives the same touch flag,
 * status and indicator as the base class.
 */
package com.brivivo.app.cheok.common.view.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 通用下拉刷新控件：经典头部（箭头、提示文字、上次更新时间），
 * 并把头部的每次位置变化转给IPositionChangeListener（首页用它控制标题栏显示）。
 */
public class PtrCustomFrameLayout extends PtrClassicFrameLayout {

    /**
     * At most one listener. Setting a new one replaces the old, and null stops the relay.
     */
    private IPositionChangeListener mPositionChangeListener;

    public PtrCustomFrameLayout(Context context) {
        super(context);
    }

    public PtrCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrCustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPositionChangeListener(IPositionChangeListener listener) {
        mPositionChangeListener = listener;
    }

    @Override
    protected void onPositionChange(boolean isInTouching, byte status, PtrIndicator mPtrIndicator) {
        // The base class handles the change first, so the classic header keeps updating regardless
        // of what the listener does.
        super.onPositionChange(isInTouching, status, mPtrIndicator);
        if (mPositionChangeListener != null) {
            mPositionChangeListener.onPositionChange(isInTouching, status, mPtrIndicator);
        }
    }
}
