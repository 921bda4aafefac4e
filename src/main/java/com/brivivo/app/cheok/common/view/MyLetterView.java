/*
 * A vertical index bar that splits its height into equal cells, one per letter. onDraw and
 * dispatchTouchEvent use the same cell-height formula, so the touched cell and the drawn letter
 * line up. mChoose is the shared selection state: it is set while a finger is down and reset to -1
 * on release or cancel. setLiterList replaces the default A to Z and # letters.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：竖向均分绘制索引字母，手指按下或滑动到某个字母时回调
 * OnTouchingLetterChangedListener，并在setTextView给定的TextView中放大显示当前字母，抬起后隐藏。
 */
public class MyLetterView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_CHOOSE = Color.parseColor("#f24545");

    private String[] mLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * Index of the highlighted letter, or -1 when there is none.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12sp upper bound on the letter size; letters shrink below it when the bar is short.
     */
    private final float mMaxTextSize;

    public MyLetterView(Context context) {
        this(context, null);
    }

    public MyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 显示当前选中字母的TextView
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setLiterList(String[] letters) {
        mLetters = letters;
        // Clears the highlight, since the old index may not exist in the new array.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters == null || mLetters.length == 0) {
            return;
        }
        int width = getWidth();
        float cellHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.length;
        // 80% of the cell height, capped at 12sp. For example, 27 letters in a 540px bar give 20px
        // cells and text of at most 16px.
        mPaint.setTextSize(Math.min(mMaxTextSize, cellHeight * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mChoose ? COLOR_CHOOSE : COLOR_NORMAL);
            mPaint.setFakeBoldText(i == mChoose);
            // 字母在各自格子里垂直居中
            float baseline = getPaddingTop() + cellHeight * i + (cellHeight - fm.ascent - fm.descent) / 2;
            // The baseline is the cell top plus (cell height - ascent - descent) / 2. Ascent is
            // negative, so this centres the glyphs vertically in the cell.
            canvas.drawText(mLetters[i], width / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no letters the bar consumes no touches, so events reach the views below it.
        if (mLetters == null || mLetters.length == 0) {
            return false;
        }
        float cellHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.length;
        // Cast truncation maps a touch just above the top padding to cell 0. Touches further above
        // give a negative index, and touches below the last cell give an index past the end; both
        // are ignored below.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Down and move events both land here and tint the bar. The listener and the
                // dialog update only when the finger enters a different cell, not on every move.
                setBackgroundColor(Color.parseColor("#1a000000"));
                if (index != mChoose && index >= 0 && index < mLetters.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mLetters[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(mLetters[index]);
                        mTextDialog.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the whole gesture stays with the bar.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
