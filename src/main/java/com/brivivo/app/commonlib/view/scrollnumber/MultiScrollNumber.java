/*
 * Horizontal layout that turns an int into one animated digit view per digit, plus a plain
 * TextView for each other character of its grouped form. Each digit view animates a float from 0
 * up to its digit and draws two neighboring digits sliding upward. The color, size and
 * interpolator fields are read only when setNumber builds the children, so setters must come
 * before setNumber to take effect. Each setNumber call drops the old children and restarts every
 * animation.
 */
package com.brivivo.app.commonlib.view.scrollnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 滚动数字：setNumber后每一位数字从0向上滚动到目标值，每三位用分隔符","隔开
 * （分隔符的颜色和大小可单独设置）
 */
public class MultiScrollNumber extends LinearLayout {
    private static final int DURATION = 1500;

    /**
     * Defaults are black digits and separators at 14 sp; a null interpolator leaves the animator's
     * default in place.
     */
    private int[] mTextColors = {Color.BLACK};
    private float mTextSize = 14;
    private int mSemicolonColor = Color.BLACK;
    private float mSemicolonSize = 14;
    private Interpolator mInterpolator;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 数字颜色（颜色资源id），多个时按位循环使用
     */
    public void setTextColors(int[] colorResIds) {
        // Resource ids are resolved to colors at once; the array needs at least one entry, since
        // digits pick a color by index modulo its length.
        mTextColors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            mTextColors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
    }

    /**
     * 数字大小（sp）
     */
    public void setTextSize(float sp) {
        mTextSize = sp;
    }

    /**
     * 分隔符颜色（颜色资源id）
     */
    public void setSemicolonColor(int colorResId) {
        mSemicolonColor = ContextCompat.getColor(getContext(), colorResId);
    }

    /**
     * 分隔符大小（sp）
     */
    public void setSemicolonSize(float sp) {
        mSemicolonSize = sp;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setNumber(int number) {
        removeAllViews();
        // Locale.US fixes the grouping character as a comma: 1234567 becomes "1,234,567", and in
        // -42 the minus sign takes the separator branch.
        String text = String.format(Locale.US, "%,d", number);
        int digitIndex = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                // digitIndex counts only digits, so with colors {A, B} the digits of "1,234" get A
                // B A B A and commas don't shift the pattern.
                ScrollNumber scrollNumber = new ScrollNumber(getContext(), mTextColors[digitIndex++ % mTextColors.length]);
                addView(scrollNumber);
                // The animation starts before the child is laid out; onDraw reads getHeight on
                // each frame, so it adapts once the child is measured.
                scrollNumber.scrollTo(c - '0');
            } else {
                TextView semicolon = new TextView(getContext());
                semicolon.setText(String.valueOf(c));
                semicolon.setTextColor(mSemicolonColor);
                semicolon.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSemicolonSize);
                // Removing font padding brings the separator's height closer to the digit cells,
                // which span ascent to descent.
                semicolon.setIncludeFontPadding(false);
                addView(semicolon);
            }
        }
    }

    /**
     * 单个滚动的数字：当前值在两个相邻数字之间时，上下各画一部分
     */
    private class ScrollNumber extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Current animated position; 3.25 means a quarter of the way from 3 to 4.
         */
        private float mValue;

        ScrollNumber(Context context, int color) {
            super(context);
            mPaint.setColor(color);
            // The sp size becomes pixels using the display metrics at construction time.
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                    getResources().getDisplayMetrics()));
        }

        void scrollTo(int digit) {
            // Every digit starts at 0, so a target of 0 shows no motion and a 9 rolls through all
            // digits.
            ValueAnimator animator = ValueAnimator.ofFloat(0, digit);
            animator.setDuration(DURATION);
            if (mInterpolator != null) {
                animator.setInterpolator(mInterpolator);
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mValue = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Each digit cell is as wide as "0" and as tall as ascent to descent.
            setMeasuredDimension((int) Math.ceil(mPaint.measureText("0")), (int) Math.ceil(fm.descent - fm.ascent));
        }

        @Override
        public int getBaseline() {
            // Returning -ascent lets the LinearLayout line up digits and separator text on a
            // shared baseline.
            return (int) -mPaint.getFontMetrics().ascent;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int base = (int) mValue;
            // With mValue 3.25 and height 40, base is 3 and offset is 10: "3" is drawn 10 px
            // higher and "4" sits 30 px below the baseline, and the view bounds clip the rest.
            float offset = (mValue - base) * getHeight();
            float baseline = getBaseline();
            canvas.drawText(String.valueOf(base % 10), 0, baseline - offset, mPaint);
            // % 10 wraps 9 to 0; at a whole value the offset is 0 and the next digit lies fully
            // below the view.
            canvas.drawText(String.valueOf((base + 1) % 10), 0, baseline - offset + getHeight(), mPaint);
        }
    }
}
