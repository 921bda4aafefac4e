/*
 * Sizes the grid to the full height of all its rows by handing GridView's own measure pass a very
 * large AT_MOST height in place of the incoming one; the width spec passes through unchanged.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按全部内容高度展开显示的GridView
 */
public class SimpleGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleGridView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SimpleGridView(Context context) {

        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // When the proxy handles the call, no measuring is done here.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1721, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        /* 通过重新计算高度使父控件能够完整显示 */
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
