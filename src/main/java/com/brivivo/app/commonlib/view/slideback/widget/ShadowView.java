/*
 * Black overlay that fills the whole view and grows more transparent as slide progress rises.
 * Callers pass progress to redraw, which stores it and calls invalidate so that onDraw repaints
 * with the new alpha.
 */
package com.brivivo.app.commonlib.view.slideback.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.FloatRange;
import android.view.View;

public class ShadowView extends View {
    private RectF mRectF;
    private Paint mPaint;
    /**
     * This stays negative until redraw is first called, so onDraw paints nothing before then.
     */
    private float mAlphaPercent = -1;

    public ShadowView(Context context) {
        super(context);
        mPaint = new Paint();
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (mAlphaPercent >= 0) {
            mRectF = new RectF();
            mRectF.set(0, 0, this.getWidth(), this.getHeight());
            mPaint.setColor(Color.parseColor("#000000"));
            // Alpha falls from 127 at percent 0 to 0 at percent 1. For example, 0.4 gives (0.5 -
            // 0.2) * 255 = 76.5, which the cast truncates to 76.
            mPaint.setAlpha((int) ((0.5 - mAlphaPercent * 0.5) * 255));
            canvas.drawRect(mRectF, mPaint);
        }
    }


    public void redraw(@FloatRange(from = 0, to = 1) float alphaPercent) {
        mAlphaPercent = alphaPercent;
        invalidate();
    }
}
