/*
 * Vertical picker that draws WheelAdapter items around a fixed selection band and moves them with
 * drags, flings and a final snap. All motion goes through scrollBy, which builds up a pixel offset
 * and turns each full item height of it into a one-step change of the current item, firing the
 * change listeners. One Scroller drives both flings and snaps; computeScroll turns its absolute
 * position into deltas for scrollBy and starts a snap once a fling ends. Row height is always
 * twice TEXT_SIZE.
 */
package com.brivivo.timepick.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：显示VISIBLE_ITEMS项，中间一项为当前选中项；拖动或快速滑动后停在整项上。
 * 选中项变化时回调OnWheelChangedListener。
 */
public class WheelView extends View {
    /**
     * An odd count puts one item in the middle with two above and two below.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_OTHER = 0xFFAAAAAA;
    private static final int COLOR_LINE = 0xFFDDDDDD;

    /**
     * 文字大小（像素）
     */
    public int TEXT_SIZE;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    /**
     * 单项模式：超出宽度的文字以省略号结尾
     */
    private boolean mSingleModel;
    private String mLabel;
    /**
     * Listeners can only be added, and they are called in insertion order.
     */
    private List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    /**
     * 滚动偏移（像素），正值表示内容向上移动
     */
    private float mScrollOffset;
    /**
     * Last Scroller y seen; the difference from the next position gives the distance to scroll.
     */
    private int mLastScrollY;
    /**
     * True while the Scroller runs a snap rather than a fling, which decides what computeScroll
     * does when it finishes.
     */
    private boolean mJustifying;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to 16 sp in pixels; WheelOptions overwrites this field directly.
        TEXT_SIZE = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops any running fling or snap so the finger takes over at once.
                mScroller.forceFinished(true);
                mJustifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, matching a positive offset that
                // moves content up.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollY = 0;
                // Velocity is negated so an upward fling (negative velocityY) gives rising y,
                // which moves content up.
                mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                invalidate();
                return true;
            }
        });
        mLinePaint.setColor(COLOR_LINE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Resets the offset and stops motion, so the new list starts on a whole item.
        mScrollOffset = 0;
        mScroller.forceFinished(true);
        // Clamps without notifying listeners: current 7 with a 5-item list becomes 4, and an empty
        // list gives 0.
        if (mCurrentItem >= adapter.getItemsCount()) {
            mCurrentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项，超出范围时取最近的一项（循环模式下取模）
     */
    public void setCurrentItem(int index) {
        // Has no effect until an adapter with items is set.
        if (mAdapter == null || mAdapter.getItemsCount() == 0) return;
        mScrollOffset = 0;
        // Listeners fire only when the resolved index differs from the current one.
        setCurrent(index);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setSingleModel(boolean singleModel) {
        mSingleModel = singleModel;
        invalidate();
    }

    /**
     * 显示在选中项右侧的单位文字
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemHeight() {
        // With TEXT_SIZE 48 the rows are 96 px tall.
        return TEXT_SIZE * 2;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void setCurrent(int index) {
        int count = count();
        // In cyclic mode index -1 with 12 items gives ((-1 % 12) + 12) % 12 = 11; otherwise -1
        // clamps to 0 and 15 to 11. The count must be above 0, because cyclic mode divides by it.
        int newItem = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (newItem != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = newItem;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, newItem);
            }
        }
    }

    /**
     * 按像素滚动，整项滚过时切换当前项；非循环模式下不越过首尾项
     */
    private void scrollBy(float distance) {
        int count = count();
        if (count == 0) return;
        int itemHeight = getItemHeight();
        mScrollOffset += distance;
        // Each full row of offset moves the selection one step; with 64 px rows, an offset of 50
        // plus 30 makes 80, which leaves 16 with the next item selected.
        while (mScrollOffset >= itemHeight && (mCyclic || mCurrentItem < count - 1)) {
            mScrollOffset -= itemHeight;
            setCurrent(mCurrentItem + 1);
        }
        while (mScrollOffset <= -itemHeight && (mCyclic || mCurrentItem > 0)) {
            mScrollOffset += itemHeight;
            setCurrent(mCurrentItem - 1);
        }
        // At the ends of a non-cyclic list the offset is zeroed, so dragging past the first or
        // last item does nothing.
        if (!mCyclic) {
            if (mCurrentItem == 0 && mScrollOffset < 0) mScrollOffset = 0;
            if (mCurrentItem == count - 1 && mScrollOffset > 0) mScrollOffset = 0;
        }
        invalidate();
    }

    /**
     * 滚动结束后停到最近的整项上
     */
    private void justify() {
        int itemHeight = getItemHeight();
        float target = 0;
        // Beyond half a row the snap goes to the neighbor; 40 px into a 64 px row targets 64, a 24
        // px move.
        if (mScrollOffset > itemHeight / 2f) {
            target = itemHeight;
        } else if (mScrollOffset < -itemHeight / 2f) {
            target = -itemHeight;
        }
        if (mScrollOffset != target) {
            mJustifying = true;
            mLastScrollY = 0;
            // The snap runs through scrollBy, so on reaching a full row it switches the item and
            // brings the offset back to 0.
            mScroller.startScroll(0, 0, 0, Math.round(target - mScrollOffset), 300);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        // Stops a scrolling parent from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = mGestureDetector.onTouchEvent(event);
        // After onFling the Scroller is running, so this snap happens only when a drag is released
        // without a fling; flings snap from computeScroll.
        if (event.getAction() == MotionEvent.ACTION_UP && mScroller.isFinished()) {
            justify();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Scroller positions are absolute from 0, so only the change since the last frame is
            // applied.
            scrollBy(y - mLastScrollY);
            mLastScrollY = y;
            if (mScroller.isFinished()) {
                if (mJustifying) {
                    mJustifying = false;
                    // Clearing the offset after a snap removes leftovers from rounding the integer
                    // Scroller steps.
                    mScrollOffset = 0;
                } else {
                    // A finished fling is followed by a snap to the nearest item.
                    justify();
                }
            }
            // Asking for another frame keeps computeScroll running until the Scroller stops.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mTextPaint.setTextSize(TEXT_SIZE);
        // The width fits maxLength copies of "0" plus padding, and the height fits VISIBLE_ITEMS
        // rows plus padding.
        int maxLength = mAdapter == null ? ArrayWheelAdapter.DEFAULT_LENGTH : mAdapter.getMaximumLength();
        int width = (int) (mTextPaint.measureText("0") * maxLength) + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Two lines mark a selection band one row tall around the vertical center.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        int count = count();
        if (count == 0) return;
        mTextPaint.setTextSize(TEXT_SIZE);
        // drawText places text by its baseline, so this shift puts the text's vertical middle on
        // the row's center.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        // One extra row on each side (half is 3 for 5 visible) keeps rows drawn as they scroll
        // into view.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                // Cyclic mode wraps the neighbors, so the last item shows above item 0.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = mAdapter.getItem(index);
            if (text == null) continue;
            if (mSingleModel) {
                // Long text is cut to the padded width and ends with an ellipsis.
                text = TextUtils.ellipsize(text, mTextPaint, getWidth() - getPaddingLeft() - getPaddingRight(),
                        TextUtils.TruncateAt.END).toString();
            }
            // Only the row at i == 0 gets the current color, even partway through a scroll.
            mTextPaint.setColor(i == 0 ? COLOR_CURRENT : COLOR_OTHER);
            canvas.drawText(text, centerX, centerY + i * itemHeight - mScrollOffset + textOffset, mTextPaint);
        }
        if (!TextUtils.isEmpty(mLabel)) {
            mTextPaint.setColor(COLOR_CURRENT);
            float textWidth = mTextPaint.measureText(mAdapter.getItem(mCurrentItem) == null ? "" : mAdapter.getItem(mCurrentItem));
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            // The label starts a quarter of TEXT_SIZE right of the selected text's right edge and
            // stays put while rows scroll; left alignment is set only for the label, and CENTER is
            // restored for the rows of the next frame.
            canvas.drawText(mLabel, centerX + textWidth / 2 + TEXT_SIZE / 4f, centerY + textOffset, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
