/*
 * Toggle view that keeps its own checked flag, flips it on each click, redraws a pill-shaped track
 * with a round thumb, then notifies an optional listener; the flag changes only through clicks,
 * because no setter for it exists here.
 */
package com.brivivo.app.commonlib.view.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换选中状态，选中时轨道为绿色、圆钮在右侧
 */
public class SwitchButton extends View implements View.OnClickListener {
    /**
     * Track color when checked; COLOR_OFF is used otherwise, and COLOR_THUMB colors the knob.
     */
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view acts as its own click listener, so calling setOnClickListener later replaces
        // the toggling.
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 51x31 dp, which is 153x93 px at density 3; resolveSize keeps an exact
        // spec and caps the size at an at-most spec.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        // A corner radius of h/2 makes both ends fully round.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        // The thumb leaves an h/16 margin: for h=32 the radius is 14 and the center sits at x=16,
        // or at w-16 when checked.
        float radius = h / 2 - h / 16;
        mPaint.setColor(COLOR_THUMB);
        canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, radius, mPaint);
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped and a redraw requested before the listener runs, so the listener
        // receives the new state.
        mChecked = !mChecked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
