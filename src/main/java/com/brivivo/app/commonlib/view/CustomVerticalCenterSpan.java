/*
 * Draws a span's text at its own size, converted with dp2px, and centers it vertically in the
 * line. getSize reports only the width, measured with a copy of the line's paint at the new size.
 * It leaves the font metrics untouched, so the line height comes from the surrounding text.
 */
package com.brivivo.app.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.brivivo.app.commonlib.util.DensityUtils;

public class CustomVerticalCenterSpan extends ReplacementSpan {

    private int fontSizeSp;
    private Context mContext;

    public CustomVerticalCenterSpan(int fontSizeSp, Context context) {
        this.fontSizeSp = fontSizeSp;
        this.mContext = context;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        return (int) textPaint.measureText(sequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Shifts the baseline by the gap between the text's middle and the line's middle. For
        // example, with y=50, ascent -30, descent 10, top 0 and bottom 60, the text middle is 40
        // and the line middle is 30, so the text is drawn at 40.
        int transY = y - ((y + fm.descent + y + fm.ascent) / 2 - (top + bottom) / 2);
        canvas.drawText(sequence.toString(), x, transY, textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(DensityUtils.dp2px(mContext, fontSizeSp));
        return textPaint;
    }
}
