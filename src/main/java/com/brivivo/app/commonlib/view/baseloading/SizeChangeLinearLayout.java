/*
 * Measures its children like a plain LinearLayout, then makes its own height larger while keeping
 * the measured width. When isNeedRelayout is true, which is the default, the height is doubled.
 * Otherwise it is raised by half.
 */
package com.brivivo.app.commonlib.view.baseloading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SizeChangeLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isNeedRelayout = true;

    public SizeChangeLinearLayout(Context context) {
        super(context);
    }

    public SizeChangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeChangeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a Robust patch is registered for this method, the patch runs instead and the normal
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 4669, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured height of 100 becomes 200 when isNeedRelayout is true and 150
        // when it is false. Integer division rounds down, so 101 becomes 151.
        setMeasuredDimension(getMeasuredWidth(), isNeedRelayout ? getMeasuredHeight() * 2 : getMeasuredHeight() + getMeasuredHeight() / 2);
    }

    public boolean isNeedRelayout() {
        return isNeedRelayout;
    }

    /**
     * Does not request a new layout, so the change only shows at the next measure pass.
     */
    public void setNeedRelayout(boolean needRelayout) {
        isNeedRelayout = needRelayout;
    }
}
