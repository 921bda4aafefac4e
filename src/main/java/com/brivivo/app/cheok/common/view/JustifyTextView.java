/*
 * Replaces TextView's text drawing. It reads the line breaks from the view's Layout and draws each
 * line itself, one character at a time with even extra spacing, so every line except a paragraph's
 * last reaches the full width.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 两端对齐的TextView：除段落最后一行外，每行把剩余宽度平均分到字符之间，使行首行尾对齐；
 * 段落最后一行按原来的对齐方式绘制。
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            // Before the first layout there are no line positions, so the normal drawing is used.
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            float y = top + layout.getLineBaseline(i);
            // A line ending in a newline, or the final line, ends a paragraph; it is drawn at the
            // layout's own left offset.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            // One-character lines are also drawn plainly, since spacing them would divide by zero.
            if (paragraphEnd || line.length() < 2) {
                canvas.drawText(line, left + layout.getLineLeft(i), y, paint);
                continue;
            }
            // 每个字符之间的额外间距
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            // For example, a 300px line of 10 characters measuring 255px gets 45/9 = 5px after
            // each character.
            float x = left;
            for (int j = 0; j < line.length(); j++) {
                String c = String.valueOf(line.charAt(j));
                canvas.drawText(c, x, y, paint);
                x += paint.measureText(c) + gap;
            }
        }
    }
}
