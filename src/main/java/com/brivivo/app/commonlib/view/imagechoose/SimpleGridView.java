package com.brivivo.app.commonlib.view.imagechoose;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SimpleGridView extends GridView {

    public SimpleGridView(Context context) {
        super(context);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses a very large AT_MOST height so the grid takes the height of all its rows. The value is
     * shifted right by 2 so it still fits in a measure spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with an unbounded height so every row is shown, e.g. inside a scroll container
        super.onMeasure(widthMeasureSpec,  MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
