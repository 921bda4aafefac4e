/*
 * Replaces a TextView's measured height with an estimate based on the text's pixel width.
 * onMeasure lets TextView measure first. getMaxLineHeight then divides the text width by the
 * screen width minus the parent's horizontal padding to get a line count, and multiplies that
 * count by the font's ascent-to-descent height. Padding and one line-spacing extra are added on
 * top, and the measured width is kept.
 */
package com.brivivo.app.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//实现动态设置TextView的高度
public class MeasureHeightTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public MeasureHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 4566, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is only replaced once TextView has built a Layout.
        if (getLayout() != null) {
            float textHeight = getMaxLineHeight(getText().toString());
            int height = (int) Math.ceil(textHeight) + getCompoundPaddingTop()
                    + ((int) getLineSpacingExtra()) + getCompoundPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    //按屏幕宽度估算行数，计算文本所有行的总高度
    private float getMaxLineHeight(String string) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 4567, new Class[]{String.class}, Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        float textLength = getPaint().measureText(string);
        float textWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The parent must be a LinearLayout, or this cast throws.
        float paddingLeft = ((LinearLayout) this.getParent()).getPaddingLeft();
        float paddingRight = ((LinearLayout) getParent()).getPaddingRight();
        textWidth -= (paddingLeft + paddingRight);
        // Example: 900 px of text in 1080 - 60 = 1020 px rounds up to 1 line, and empty text gives
        // 0 lines.
        int line = (int) Math.ceil(textLength / textWidth);

        float textPaddingTop = getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;

        return line * textPaddingTop;
    }
}
