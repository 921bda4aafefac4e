/*
 * Truncates multi-line text itself by keeping the full text and replacing what is displayed.
 * onTextChanged records text set from outside as the full text. onDraw reruns the truncation only
 * when the content width or the max lines change. The shortened string is set with a flag raised,
 * so it is not mistaken for new full text.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 多行末尾省略的TextView：设置了maxLines且ellipsize为END时，文字超出行数就在最后一行末尾截断并加“…”。
 * 按控件实际宽度计算，宽度、行数或文字变化后重新截断。
 */
public class EllipsizingTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "\u2026";

    /**
     * The text last set from outside; every truncation starts from it.
     */
    private String mFullText;
    /**
     * True only around the internal setText, so onTextChanged leaves mFullText alone.
     */
    private boolean mProgrammaticChange;
    private int mLastWidth;
    private int mLastMaxLines;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!mProgrammaticChange) {
            mFullText = text.toString();
            // -1 never equals a real width, which forces the next onDraw to truncate the new text.
            mLastWidth = -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width available for text, inside the padding and any compound drawables.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int maxLines = getMaxLines();
        if (width != mLastWidth || maxLines != mLastMaxLines) {
            mLastWidth = width;
            mLastMaxLines = maxLines;
            ellipsize(width, maxLines);
        }
        super.onDraw(canvas);
    }

    private void ellipsize(int width, int maxLines) {
        // Nothing is done before measuring (width 0), without a line limit, or unless ellipsize is
        // END; in those cases the text stays as it was set.
        if (mFullText == null || width <= 0 || maxLines <= 0 || getEllipsize() != TextUtils.TruncateAt.END) {
            return;
        }
        String result = mFullText;
        Layout layout = createLayout(mFullText, width);
        if (layout.getLineCount() > maxLines) {
            String text = mFullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
            // 去掉末尾字符直到加上省略号后不超过最大行数
            while (text.length() > 0 && createLayout(text + ELLIPSIS, width).getLineCount() > maxLines) {
                text = text.substring(0, text.length() - 1);
            }
            result = text + ELLIPSIS;
        }
        // Skips setText when the result is already shown, which avoids another layout pass.
        if (!result.equals(getText().toString())) {
            mProgrammaticChange = true;
            setText(result);
            mProgrammaticChange = false;
        }
    }

    /**
     * Measures with the view's own paint, spacing and font padding, so the line counts match what
     * TextView draws.
     */
    private Layout createLayout(String text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
