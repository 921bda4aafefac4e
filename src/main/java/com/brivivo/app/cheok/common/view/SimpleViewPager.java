/*
 * ViewPager whose swiping can be switched off: while isPagingEnabled is false it neither
 * intercepts nor handles touches, so child views get them and the pages do not move by swipe. An
 * IllegalArgumentException thrown by the pager's intercept logic is caught, logged and treated as
 * not intercepting. Both overrides first call PatchProxy.proxy and return its result when it
 * reports isSupported.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SimpleViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as true, so the pager swipes like a plain ViewPager until setPagingEnabled(false).
     */
    private boolean isPagingEnabled = true;

    public SimpleViewPager(Context context) {
        super(context);
    }

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1723, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (!this.isPagingEnabled) {
            // Declining the event stops touch scrolling; page changes made from code are not
            // affected.
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1724, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            if (!this.isPagingEnabled) {
                return false;
            }
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.isPagingEnabled = pagingEnabled;
    }
}
