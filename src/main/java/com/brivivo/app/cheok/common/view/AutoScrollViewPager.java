/*
 * Turns pages automatically with a Handler loop on the main thread: each MSG_SCROLL message moves
 * one page and schedules the next one, until mIsAutoScroll is cleared. A touch pauses the loop and
 * lifting the finger restarts it. The duration of automatic page changes is stretched by swapping
 * ViewPager's internal Scroller for DurationScroller through reflection.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager（广告位）：startAutoScroll后每隔3秒翻到下一页，最后一页之后回到第一页；
 * 手指按下时暂停，抬起后继续。setAutoScrollDurationFactor可放慢自动翻页的动画。
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int INTERVAL = 3000;
    private static final int MSG_SCROLL = 0;

    private boolean mIsAutoScroll = false;
    /**
     * Set only when a touch paused an active loop, so lifting the finger never restarts a pager
     * that the caller stopped.
     */
    private boolean mStopByTouch = false;
    private double mAutoScrollFactor = 1.0;
    private DurationScroller mScroller;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Checking mIsAutoScroll drops a message that was already queued when the loop was
            // stopped.
            if (msg.what == MSG_SCROLL && mIsAutoScroll) {
                scrollOnce();
                sendScrollMessage();
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        initScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * 用可调时长的Scroller替换ViewPager内部的Scroller，沿用它原来的插值器
     */
    private void initScroller() {
        try {
            // Relies on ViewPager's private field names; if the lookup fails the exception is only
            // logged, mScroller stays null and page changes keep their default duration.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            mScroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startAutoScroll() {
        mIsAutoScroll = true;
        // Calling start twice does not create two loops, because sendScrollMessage clears any
        // pending message first.
        sendScrollMessage();
    }

    public void stopAutoScroll() {
        mIsAutoScroll = false;
        mHandler.removeMessages(MSG_SCROLL);
    }

    /**
     * 自动翻页动画时长的倍数，例如4表示比手动滑动慢4倍
     */
    public void setAutoScrollDurationFactor(double factor) {
        mAutoScrollFactor = factor;
    }

    private void sendScrollMessage() {
        // Leaves at most one pending message, and every restart waits the full 3000 ms again.
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, INTERVAL);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // Wraps around: with 3 pages, moving on from index 2 gives (2 + 1) % 3 = 0.
        int next = (getCurrentItem() + 1) % adapter.getCount();
        if (mScroller != null) {
            // The factor is raised only around setCurrentItem, which starts the smooth scroll
            // through startScroll, and is reset right after, so swipes by the user keep the normal
            // duration.
            mScroller.factor = mAutoScrollFactor;
        }
        setCurrentItem(next, true);
        if (mScroller != null) {
            mScroller.factor = 1.0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only an active loop is paused; the event is always passed on to ViewPager so swiping
        // still works.
        if (action == MotionEvent.ACTION_DOWN && mIsAutoScroll) {
            // 手指按下暂停轮播
            mStopByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStopByTouch) {
            mStopByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    private static class DurationScroller extends Scroller {
        double factor = 1.0;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales every scroll duration; for example a 250 ms scroll with factor 4 becomes
            // (int)(250 × 4) = 1000 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
