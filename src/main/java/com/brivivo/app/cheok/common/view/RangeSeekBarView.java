/*
 * Draws a two-thumb range slider: a base track, a highlighted span between the low and high
 * thumbs, the two thumbs, and an optional row of scale labels under them. Thumb positions are held
 * both as pixel centres (mOffsetLow, mOffsetHigh) and as percentages of the travel
 * (defaultScreenLow, defaultScreenHigh). onMeasure turns the percentages into pixels, and touch
 * drags and setProgressLow/High change both forms. onDraw turns the pixels back into a
 * 0..mScollBarMaxSize progress and reports it to the listener. A touch-down picks the thumb to
 * drag through getAreaFlag, and later moves act only on that thumb. Most methods first call
 * PatchProxy.proxy and return its result at once when it reports isSupported.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

public class RangeSeekBarView extends View {
    /**
     * Passed to each PatchProxy.proxy call together with a per-method number; when the returned
     * result is isSupported, that method returns early with it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Empty state set, applied to both thumbs at construction and on release so their drawables
     * show the default look.
     */
    private static final int[] STATE_NORMAL = {};
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed,
            android.R.attr.state_window_focused,
    };
    /**
     * Left and right x bounds of the scale labels, copied from startX/endX in onMeasure; onDraw
     * maps each scale value linearly between them.
     */
    private int minX, maxX;
    private int startX, endX;
    private static final String TAG = "SeekBarPressure";
    private int lineY;
    private Rect startRect, endRect;
    /**
     * mLimitMin/mLimitMax are the first and last entries given to setScales and set the label
     * mapping; mMin/mMax start equal to them.
     */
    private float mMax, mMin, mLimitMin, mLimitMax;
    private float[] mScales;
    /* 最小和最大滑块的X坐标 */
    private double mOffsetLow = 0;
    /**
     * Both offsets are thumb centres in pixels: a centre of mThumbWidth/2 is 0% of the travel and
     * mThumbWidth/2 + mDistance is 100%.
     */
    private double mOffsetHigh = 0;
    /* 滑块可滑动的总距离 */
    private int mDistance = 0;
    /* 滑动图标的宽度 */
    private int mThumbWidth;
    /* 滑动图标的高度 */
    private int mThumbHeight;
    /* 滑动图片距离上方的距离 */
    private int mThumbMarginTop = 0;
    /* 滑动条的宽度 */
    private int mScollBarWidth;
    /* 滑动条的高度 */
    private int mScollBarHeight;
    /* 滑动条底图 */
    private Drawable notScrollBarBg;
    /* 滑动条已选中的图 */
    private Drawable hasScrollBarBg;
    /* 滑动条总的大小 */
    private int mScollBarMaxSize = 100;
    /* 滑动的图片 */
    private Drawable mThumbLow;
    private Drawable mThumbHigh;
    /* 标志：0触碰点不合法，1触碰到最小值滑块，2触碰到最大值滑块，3触碰到靠近最小值滑块的区域，4触碰到靠近最大值滑块的区域，5触碰到控件外 */
    private int mFlag = 0;
    /* 改变监听接口 */
    private OnSeekBarChangeListener mBarChangeListener;
    /**
     * 用于默认情况下设置最小和最大的比例
     */
    private double defaultScreenLow = 0;
    /**
     * Percentages 0-100 of mDistance for each thumb; onMeasure rebuilds the pixel offsets from
     * them, so a dragged or set position survives a re-measure.
     */
    private double defaultScreenHigh = 100;
    /**
     * 通过代码设置进度时为true，此时不回调进度变化
     */
    private boolean isEdit = false;
    /**
     * 标识手指是否抬起
     */
    private boolean isUp = false;
    /**
     * Text Size
     */
    private int mTextSize = 40;
    /**
     * Text Color
     */
    private int mTextColor;
    /**
     * 刻度尺文字垂直边距
     */
    private int mScaleTextPaddingTop;
    /**
     * 刻度尺文字颜色
     */
    private int mScaleTextColor;
    /**
     * 刻度尺文字大小
     */
    private int mScaleTextSize;
    /**
     * 刻度尺文本画笔
     */
    private Paint scaleTextPaint;
    private Paint linePaint;


    /**
     * Chains to the three-argument constructor with no attributes and style 0.
     */
    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizes, drawables and text style come from XML attributes; mScollBarWidth read here is
        // replaced by the measured width in onMeasure.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBarView);
        mScollBarHeight = (int) ta.getDimension(R.styleable.RangeSeekBarView_scrollBarHeight, 2.1311653E9F);
        mScollBarWidth = (int) ta.getDimension(R.styleable.RangeSeekBarView_scrollBarWidth, 2.1311652E9F);
        mThumbHeight = (int) ta.getDimension(R.styleable.RangeSeekBarView_thumbHeight, 2.1311653E9F);
        mThumbWidth = (int) ta.getDimension(R.styleable.RangeSeekBarView_thumbWidth, 2.1311653E9F);

        notScrollBarBg = ta.getDrawable(R.styleable.RangeSeekBarView_unScrollBarBg);
        hasScrollBarBg = ta.getDrawable(R.styleable.RangeSeekBarView_hasScrollBarBg);
        mThumbLow = ta.getDrawable(R.styleable.RangeSeekBarView_thumbLow);
        mThumbHigh = ta.getDrawable(R.styleable.RangeSeekBarView_thumbHigh);

        // Number of progress units for the whole track (default 100); drags also keep the thumbs
        // at least mDistance / mScollBarMaxSize pixels apart.
        mScollBarMaxSize = ta.getInteger(R.styleable.RangeSeekBarView_scrollBarMaxSize, 100);
        mTextColor = ta.getColor(R.styleable.RangeSeekBarView_seekTextColor, getResources().getColor(R.color.black));
        mTextSize = (int) ta.getDimension(R.styleable.RangeSeekBarView_seekTextSize, 2.1311652E9F);

        // Both thumb drawables are used without a null check, so the thumbLow and thumbHigh
        // attributes must be set.
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);

        // Scale labels use a fixed 15dp gap below the thumbs and 12dp gray text, whatever the XML
        // attributes say.
        mScaleTextPaddingTop = DensityUtils.dp2px(context, 15);
        mScaleTextSize = DensityUtils.dp2px(context, 12);
        mScaleTextColor = ContextCompat.getColor(getContext(), R.color.gray);

        scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleTextPaint.setColor(mScaleTextColor);
        scaleTextPaint.setTextSize(mScaleTextSize);
    }

    /**
     * 测量控件宽高，并根据默认比例计算滑块位置
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the proxy handles the call, none of the offsets below are recomputed and no size is
        // set here.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 1705, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int width = measureWidth(widthMeasureSpec);
        // The track spans the whole measured width, overriding the XML scrollBarWidth.
        mScollBarWidth = width;
        /*
         * mThumbWidth/2 表示距离左边的偏移量
         * */
        mOffsetHigh = width - mThumbWidth / 2;
        mOffsetLow = mThumbWidth / 2;
        /* 实际上滑动偏移量由此算得 */
        mDistance = width - mThumbWidth;
        // Example: width 600 and thumb width 40 give mDistance 560; defaultScreenLow 25 puts the
        // low centre at 140 + 20 = 160, and defaultScreenHigh 100 puts the high centre at 560 + 20
        // = 580.
        mOffsetLow = formatDouble(mDistance * (defaultScreenLow / 100.0)) + (mThumbWidth / 2);
        mOffsetHigh = formatDouble(mDistance * (defaultScreenHigh / 100.0)) + (mThumbWidth / 2);
        // Label bounds are inset by the padding and by half of mThumbHeight.
        startX = getPaddingLeft() + mThumbHeight / 2;
        endX = mScollBarWidth - getPaddingRight() - mThumbHeight / 2;
        minX = startX;
        maxX = endX;
        // Only the bottom of this rect is used, as the base line for the scale labels, and it
        // equals mThumbHeight.
        startRect = new Rect(startX - mThumbHeight / 2, 0, startX
                + mThumbHeight / 2, mThumbHeight);
        // The height ignores heightMeasureSpec: thumb height, top margin, label gap and 2 more
        // pixels; a 40px thumb, margin 0 and a 45px gap give 87px.
        setMeasuredDimension(width, mThumbHeight + mThumbMarginTop + mScaleTextPaddingTop + 2);
    }

    /**
     * 根据xml的设定获取宽度
     */
    private int measureWidth(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 1706, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // The spec size is returned in every mode, so under wrap_content the view takes all the
        // width the parent offers.
        return specSize;
    }

    /**
     * 根据xml的设定获取高度
     */
    private int measureHeight(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(measureSpec)}, this, changeQuickRedirect, false, 1707, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Starts at 100 pixels and only an EXACTLY spec replaces it; an AT_MOST spec keeps 100
        // even when the parent offers less.
        int result = 100;
        if (specMode == MeasureSpec.AT_MOST) {
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 1708, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1709, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(mTextColor);
        paint.setTextSize(mTextSize);
        // Centres the track on the thumbs vertically: margin 0, thumb height 40 and bar height 6
        // give top 20 - 3 = 17 and bottom 23.
        int top = this.mThumbMarginTop + (mThumbHeight / 2) - (mScollBarHeight / 2);
        int bottom = top + mScollBarHeight;
        // The base track runs between the extreme thumb centres; the highlighted span is drawn
        // after it, so it shows on top, between the two current centres.
        notScrollBarBg.setBounds(mThumbWidth / 2, top, mScollBarWidth - mThumbWidth / 2, bottom);
        notScrollBarBg.draw(canvas);
        hasScrollBarBg.setBounds((int) mOffsetLow, top, (int) mOffsetHigh, bottom);
        hasScrollBarBg.draw(canvas);
        // Thumbs are drawn last so they cover the track; each is a mThumbWidth-wide box centred on
        // its offset.
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2), this.mThumbMarginTop,
                (int) (mOffsetLow + mThumbWidth / 2), this.mThumbHeight + this.mThumbMarginTop);
        mThumbLow.draw(canvas);
        mThumbHigh.setBounds((int) (mOffsetHigh - mThumbWidth / 2), this.mThumbMarginTop,
                (int) (mOffsetHigh + mThumbWidth / 2), this.mThumbHeight + this.mThumbMarginTop);
        mThumbHigh.draw(canvas);
        // Turns centres back into progress units: with mDistance 560, size 100 and a low centre of
        // 160, (160 - 20) * 100 / 560 gives 25.0.
        double lowProgress = formatDouble(((mOffsetLow - mThumbWidth / 2) * mScollBarMaxSize) / mDistance);
        double highProgress = formatDouble(((mOffsetHigh - mThumbWidth / 2) * mScollBarMaxSize) / mDistance);
        if (mBarChangeListener != null) {
            if (!isEdit) {
                // Runs on every redraw that code did not trigger; isEdit is set by
                // setProgressLow/High and cleared on touch-down when a listener exists. A high
                // value of 0 is reported as 1.
                mBarChangeListener.onProgressChanged(this, (int) lowProgress, (int) highProgress == 0 ? 1 : (int) highProgress);
            }
            // isUp is cleared here, so only the first redraw after release calls onProgressAfter
            // again. That is on top of the direct call in ACTION_UP.
            if (isUp) {
                isUp = false;
                mBarChangeListener.onProgressAfter();
            }
        }

        if (mScales != null) {
            for (int i = 0; i < mScales.length; i++) {
                // The last scale entry is labelled 不限 instead of its number; the others are cut to
                // int.
                String text = i == mScales.length - 1 ? "不限" : "" + (int) mScales[i];
                // Each label is centred at minX + (maxX - minX) * (value - mLimitMin) / (mLimitMax
                // - mLimitMin); for scales {0, 50, 100} with minX 20 and maxX 580, the label 50 is
                // centred at 300.
                canvas.drawText(text, minX + ((maxX - minX)
                                * (mScales[i] - mLimitMin) / (mLimitMax - mLimitMin))
                                - scaleTextPaint.measureText(text) / 2,
                        startRect.bottom + mScaleTextPaddingTop, scaleTextPaint);
            }
        }
    }

    /**
     * scales[0] is read, so the array must be non-empty; the same array is kept and drawn on the
     * next onDraw, but no redraw is requested here.
     */
    public void setScales(float[] scales) {
        mScales = scales;
        mLimitMin = scales[0];
        mLimitMax = scales[scales.length - 1];
        mMin = mLimitMin;
        mMax = mLimitMax;
    }

    /**
     * 根据触碰的位置，改变游标的位置
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1710, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Touch-down: send onProgressBefore, turn progress reports back on, and choose the drag
        // target from where the finger lands; only flags 1 and 2 make later moves change anything.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.isUp = false;
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
                this.isEdit = false;
            }
            this.mFlag = getAreaFlag(event);

            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            /* 通知父控件不要干扰 */
            getParent().requestDisallowInterceptTouchEvent(true);

            // Low-thumb drag. The minimum gap is mDistance / mScollBarMaxSize in integer pixels,
            // for example 560 / 100 = 5.
            if (this.mFlag == 1) {
                if (event.getX() < 0) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() <= mThumbWidth / 2) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth / 2
                        - mDistance / mScollBarMaxSize) {
                    // With width 600, thumb width 40 and gap 5, any x of 575 or more sets low to
                    // 575 and pushes high to the right end, 580.
                    mOffsetLow = (mThumbWidth / 2 + mDistance)
                            - mDistance / mScollBarMaxSize;
                    mOffsetHigh = mThumbWidth / 2
                            + mDistance;
                } else {
                    // Otherwise the low centre follows the finger, rounded to two decimals, and a
                    // high thumb closer than the gap is pushed right to restore it.
                    mOffsetLow = (formatDouble(event.getX()));
                    if (mOffsetHigh - mOffsetLow <= mDistance / mScollBarMaxSize) {
                        if (mOffsetLow <= (mDistance + mThumbWidth / 2))
                            mOffsetHigh = (mOffsetLow + mDistance / mScollBarMaxSize);
                        else
                            mOffsetHigh = mDistance + mThumbWidth / 2;
                    }
                }
            } else if (this.mFlag == 2) {
                // High-thumb drag: x below 25 (20 + gap 5) sets high to 25 and moves low back to
                // the left end, 20.
                if (event.getX() < mThumbWidth / 2 + mDistance / mScollBarMaxSize) {
                    mOffsetHigh = mThumbWidth / 2 + mDistance / mScollBarMaxSize;
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    // Past the right end, high stops at the 100% centre, mThumbWidth/2 +
                    // mDistance.
                    mOffsetHigh = mThumbWidth / 2 + mDistance;
                } else {
                    // Otherwise the high centre follows the finger and pushes the low thumb left
                    // if the gap is broken.
                    mOffsetHigh = formatDouble(event.getX());
                    if (mOffsetHigh - mOffsetLow <= mDistance / mScollBarMaxSize) {
                        if (mOffsetHigh >= mThumbWidth / 2)
                            mOffsetLow = mOffsetHigh - mDistance / mScollBarMaxSize;
                        else
                            mOffsetLow = mThumbWidth / 2;
                    }
                }
            }
            // Keeps the percentages in step with the pixels so the next onMeasure restores the
            // dragged positions; no percentage is taken from a zero or negative distance.
            if (mDistance > 0) {
                defaultScreenLow = (mOffsetLow - mThumbWidth / 2) * 100.0 / mDistance;
                defaultScreenHigh = (mOffsetHigh - mThumbWidth / 2) * 100.0 / mDistance;
            }

            // The redraw reports the new values to the listener through onDraw.
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Release: give touch interception back to the parent, reset both thumbs to the normal
            // state and notify the listener.
            this.isUp = true;
            getParent().requestDisallowInterceptTouchEvent(false);
            /* 设定两个图标的状态都为正常 */
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);

            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressAfter();
            }
        }

        // Every event is consumed, including touches flagged 0 or 5, so the view keeps getting the
        // rest of the gesture.
        return true;
    }

    /**
     * 得到所在区域的int数值标识
     *
     * @return 0触碰点不合法，1触碰到最小值滑块，2触碰到最大值滑块，3触碰到靠近最小值滑块的区域，4触碰到靠近最大值滑块的区域，5触碰到控件外
     */
    public int getAreaFlag(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1711, new Class[]{MotionEvent.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // All thumb and near-thumb zones share the thumb band from mThumbMarginTop to
        // mThumbMarginTop + mThumbHeight; the low thumb is tested first, so it wins where the two
        // thumbs overlap.
        int top = this.mThumbMarginTop;
        int bottom = this.mThumbMarginTop + this.mThumbHeight;
        /* 触碰到左图标 */
        if (event.getY() >= top && event.getY() <= bottom && event.getX() >= mOffsetLow - mThumbWidth / 2
                && event.getX() <= mOffsetLow + mThumbWidth / 2) {
            return 1;
        }
        /* 触碰到右图标 */
        if (event.getY() >= top && event.getY() <= bottom && event.getX() >= mOffsetHigh - mThumbWidth / 2
                && event.getX() <= mOffsetHigh + mThumbWidth / 2) {
            return 2;
        }
        /* 触碰到滑块附近的区域 */
        if (event.getY() >= top && event.getY() <= bottom && event.getX() >= 0
                && event.getX() < mOffsetLow - mThumbWidth / 2) {
            // Near-thumb zones split at the midpoint of the two centres: centres 160 and 580 give
            // a midpoint of 370, so x 300 is flag 3 and x 400 is flag 4.
            return 3;
        } else if (event.getY() >= top && event.getY() <= bottom && event.getX() > mOffsetLow + mThumbWidth / 2
                && event.getX() <= (mOffsetHigh + mOffsetLow) / 2.0d) {
            return 3;
        } else if (event.getY() >= top && event.getY() <= bottom && event.getX() > (mOffsetHigh + mOffsetLow) / 2.0d
                && event.getX() < mOffsetHigh - mThumbWidth / 2) {
            return 4;
        } else if (event.getY() >= top && event.getY() <= bottom && event.getX() > mOffsetHigh + mThumbWidth / 2
                && event.getX() <= mScollBarWidth) {
            return 4;
        } else if (event.getX() < 0 || event.getX() > mScollBarWidth || event.getY() < top || event.getY() > bottom) {
            /* 触碰到外部 */
            return 5;
        }

        return 0;
    }

    /**
     * 更新视图
     */
    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // invalidate() schedules onDraw, which also sends the listener callbacks.
        invalidate();
    }

    public void setProgressLow(double progress) {
        if (PatchProxy.proxy(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, 1713, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // progress is a percentage of mDistance, not of mScollBarMaxSize, and is neither clamped
        // nor checked against the high thumb; before the first measure mDistance is 0, so the
        // stored percentage is what onMeasure later applies.
        this.defaultScreenLow = progress;
        mOffsetLow = formatDouble(mDistance * (progress / 100.0)) + (mThumbWidth / 2);
        // Keeps onProgressChanged silent until the next touch-down.
        this.isEdit = true;
        refresh();
    }

    public void setProgressHigh(double progress) {
        if (PatchProxy.proxy(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, 1714, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same conversion as setProgressLow: with mDistance 560 and thumb width 40, progress 75
        // gives 420 + 20 = 440.
        this.defaultScreenHigh = progress;
        mOffsetHigh = formatDouble(mDistance * (progress / 100.0)) + (mThumbWidth / 2);
        this.isEdit = true;
        refresh();
    }

    /**
     * onProgressBefore comes on touch-down, onProgressChanged from each redraw not caused by
     * setProgressLow/High, and onProgressAfter on release.
     */
    public interface OnSeekBarChangeListener {
        /**
         * 松开手后的事件
         */
        void onProgressAfter();

        /**
         * 滑动之前的事件
         */
        void onProgressBefore();

        /**
         * 滑动改变的事件
         *
         * @param minValue
         * @param maxValue
         */
        void onProgressChanged(RangeSeekBarView seekBarPressure, int minValue, int maxValue);

    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mListener) {
        // null removes the listener; onDraw and onTouchEvent both check for it.
        this.mBarChangeListener = mListener;
    }

    /**
     * Rounds half-up to two decimals from the exact binary value, so 2.675, stored as slightly
     * less, becomes 2.67.
     */
    public static double formatDouble(double d) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(d)}, null, changeQuickRedirect, true, 1715, new Class[]{Double.TYPE}, Double.TYPE);
        if (proxyResult.isSupported) {
            return ((Double) proxyResult.result).doubleValue();
        }
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
