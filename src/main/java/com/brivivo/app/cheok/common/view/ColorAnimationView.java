/*
 * Paints its own background with a colour blended between the current page's colour and the next
 * page's colour as a ViewPager scrolls. setmViewPager registers this view through the pager's
 * setOnPageChangeListener, which replaces any listener set earlier, and applies the starting
 * colour. A listener given to this view's setOnPageChangeListener receives every page event after
 * the colour update.
 */
package com.brivivo.app.cheok.common.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页背景：每页一种颜色，ViewPager滑动时背景色在相邻两页的颜色之间渐变。
 * setmViewPager会接管ViewPager的页面监听，页面事件再转给setOnPageChangeListener设置的监听。
 */
public class ColorAnimationView extends View implements ViewPager.OnPageChangeListener {

    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int[] mColors;
    private int mCount;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public ColorAnimationView(Context context) {
        super(context);
    }

    public ColorAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param viewPager 引导页的ViewPager
     * @param count     页数
     * @param colors    各页的背景色（颜色值）
     */
    public void setmViewPager(ViewPager viewPager, int count, int... colors) {
        // Colours repeat by page index modulo their count, so three colours over five pages give
        // 0, 1, 2, 0, 1. The colours array must not be empty, or getPageColor divides by zero.
        mCount = count;
        mColors = colors;
        viewPager.setOnPageChangeListener(this);
        setBackgroundColor(getPageColor(viewPager.getCurrentItem()));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    private int getPageColor(int position) {
        return mColors[position % mColors.length];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 at page position to 1 at page position+1, and the evaluator
        // blends the two page colours by that fraction. The last page has no next colour, so it
        // stays fixed.
        if (position < mCount - 1) {
            setBackgroundColor((Integer) mArgbEvaluator.evaluate(positionOffset, getPageColor(position), getPageColor(position + 1)));
        } else {
            setBackgroundColor(getPageColor(position));
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Selection events and scroll-state events need no colour work and are only forwarded.
     */
    @Override
    public void onPageSelected(int position) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
