/*
 * Shows a horizontally scrolling row of title tabs, one per ViewPager page, and draws an indicator
 * bar under the selected tab. setViewPager attaches an inner page-change listener and builds the
 * tabs from the adapter's page titles. From then on, pager scroll events drive two things: the
 * strip's indicator position, through TabStrip.onPageChanged, which stores the position and offset
 * and redraws; and this view's own scroll, which keeps the moving tab near the center. Tapping a
 * tab sets the pager's current item, and that change comes back through the same listener. Text
 * size and the even-width flag are read only while tabs are built, so set them before
 * setViewPager.
 */
package com.brivivo.app.cheok.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的标签栏：标题取自适配器的getPageTitle，点击标签切换页面；
 * 选中标签下方画指示条，随页面滑动平移，选中与未选中标题颜色不同。
 * 标签多时可横向滚动，setDistributeEvenly(true)时各标签平分宽度。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The only child of this scroll view. It holds one TextView per page and paints the indicator.
     */
    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    /**
     * Kept so that a later setViewPager call can detach it from the previous pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Read only in populateTabStrip, so changing it has no effect until the tabs are rebuilt.
     */
    private boolean mDistributeEvenly;
    /**
     * In sp. Tabs that already exist keep the size they were built with.
     */
    private int mTitleTextSize = 14;
    private int mSelectedTitleColor = Color.BLACK;
    private int mNormalTitleColor = Color.GRAY;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least this view's width, so the weighted tabs used in even
        // mode can fill the whole bar when there are few of them.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * @param sizeSp 标题字号（sp）
     */
    public void setTabTitleTextSize(int sizeSp) {
        mTitleTextSize = sizeSp;
    }

    /**
     * @param selectedColorRes 选中标题颜色资源
     * @param normalColorRes   未选中标题颜色资源
     */
    public void setTitleTextColor(int selectedColorRes, int normalColorRes) {
        // Colors are resolved from resources now. Existing tabs take them on the next
        // updateTitleColors call, which runs on page selection or on a rebuild.
        mSelectedTitleColor = ContextCompat.getColor(getContext(), selectedColorRes);
        mNormalTitleColor = ContextCompat.getColor(getContext(), normalColorRes);
    }

    /**
     * @param widthDimenRes 指示条宽度（尺寸资源）
     */
    public void setTabStripWidth(int widthDimenRes) {
        setTabStripWidthPx(getResources().getDimensionPixelSize(widthDimenRes));
    }

    /**
     * @param widthPx 指示条宽度（像素），不设置时与标签同宽
     */
    public void setTabStripWidthPx(int widthPx) {
        // A value of 0 or less makes the bar span the tab's interpolated width. A positive value
        // gives a bar of exactly this width, centered under the tab.
        mTabStrip.mIndicatorWidth = widthPx;
        mTabStrip.invalidate();
    }

    /**
     * @param colorRes 指示条颜色资源
     */
    public void setSelectedIndicatorColors(int colorRes) {
        mTabStrip.mIndicatorPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        mTabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * 按ViewPager当前的适配器建立标签，应在设置适配器之后调用
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches the old pager so it no longer moves this strip.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mPageChangeListener = new InternalPageChangeListener();
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // The pager's adapter must already be set. Otherwise the strip is left empty.
        populateTabStrip();
    }

    private void populateTabStrip() {
        // Clears old tabs so that repeated calls don't add duplicates.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Converts 16dp of horizontal padding to pixels. For example, at density 2.0 this gives
        // 32px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
            tab.setPadding(padding, 0, padding, 0);
            // Zero width with weight 1 splits the strip width equally among the tabs. Otherwise
            // each tab is as wide as its text plus padding.
            LinearLayout.LayoutParams lp = mDistributeEvenly
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A final copy for the click listener to capture, because the loop variable i can't be
            // captured.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tab, lp);
        }
        // Places the indicator on the current item with no offset, because no scroll event arrives
        // until the pager moves.
        mTabStrip.onPageChanged(mViewPager.getCurrentItem(), 0);
        updateTitleColors(mViewPager.getCurrentItem());
    }

    private void updateTitleColors(int selected) {
        // Every child is a TextView, because populateTabStrip adds only TextViews, so the cast
        // below holds.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            ((TextView) mTabStrip.getChildAt(i)).setTextColor(i == selected ? mSelectedTitleColor : mNormalTitleColor);
        }
    }

    /**
     * 让正在滑向的标签尽量居中显示
     */
    private void scrollToTab(int position, float positionOffset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Takes the tab's left edge, moves it toward the next tab by the offset, then subtracts
        // half the leftover width so the tab sits centered. Example: left 300, width 100, offset
        // 0.5, view width 400 gives 300 + 50 - 150 = 200. HorizontalScrollView clamps targets that
        // fall out of range, such as negative ones near the start.
        int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(target, 0);
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Lets onPageSelected tell a drag, where scroll events already placed everything, apart
         * from a jump made by a tab tap or by code.
         */
        private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left of the pair in view, and positionOffset runs from 0
            // up to 1 toward position + 1.
            mTabStrip.onPageChanged(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // 点击切换或代码切换（没有拖动）时直接定位
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onPageChanged(position, 0);
                scrollToTab(position, 0);
            }
            // Title colors switch at selection time, not gradually during the drag.
            updateTitleColors(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
        }
    }

    /**
     * 放标签的横向容器，底部绘制选中指示条
     */
    private static class TabStrip extends LinearLayout {
        final Paint mIndicatorPaint = new Paint();
        /**
         * 2dp converted to pixels once, in the constructor.
         */
        final int mIndicatorHeight;
        int mIndicatorWidth = 0;
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            // A ViewGroup skips onDraw by default. Clearing this flag lets the indicator be
            // painted.
            setWillNotDraw(false);
            mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            mIndicatorPaint.setColor(Color.BLACK);
        }

        void onPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // This is null when the stored position has no child, for example before any tabs are
            // added.
            View selected = getChildAt(mSelectedPosition);
            if (selected == null) {
                return;
            }
            float left = selected.getLeft();
            float right = selected.getRight();
            View next = getChildAt(mSelectedPosition + 1);
            // 滑动中在当前与下一个标签之间插值
            if (mSelectionOffset > 0f && next != null) {
                // Linear interpolation of both edges toward the next tab. Example: current 0–100,
                // next 100–250, offset 0.4 gives left 40 and right 160.
                left += mSelectionOffset * (next.getLeft() - left);
                right += mSelectionOffset * (next.getRight() - right);
            }
            // With a fixed width, only the center follows the interpolated midpoint. Example:
            // center 100 and width 40 give 80–120.
            if (mIndicatorWidth > 0) {
                float center = (left + right) / 2;
                left = center - mIndicatorWidth / 2f;
                right = center + mIndicatorWidth / 2f;
            }
            // The bar fills the bottom mIndicatorHeight pixels of the strip.
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
