/*
 * Adds a tap-to-clear icon to an edit text by putting a drawable into the right compound-drawable
 * slot and taking it out again. Focus changes and text changes both decide whether the icon shows,
 * and a touch released over the icon's horizontal span clears the text.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容。
 * 布局里给了drawableRight时用它作清除图标，否则用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Holds the icon even while it is hidden, so it can be put back into the right slot. It comes
     * from the layout's right drawable or from the platform clear icon.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors focus, so text set while the field is unfocused, for example from code, does not
     * show the icon.
     */
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable. It must be read before setClearIconVisible(false) removes
        // it.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback drawable has no bounds, and setCompoundDrawables needs them. The side
            // is 1.2 times the text size, so 14px text gives a 16px square (16.8 truncated).
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Clearing only works while the icon is actually in the right slot. setText("") then fires
     * onTextChanged, which hides the icon again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起的位置落在清除图标上则清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit test is horizontal only. With a 500px-wide view, 20px right padding and a
            // 48px icon, a release at x from 432 to 480 clears the text.
            if (event.getX() >= right - mClearDrawable.getBounds().width() && event.getX() <= right) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
