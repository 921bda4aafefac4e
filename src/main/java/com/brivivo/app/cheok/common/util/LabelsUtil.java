/*
 * Fills a flow layout with small bordered text tags, one for each label, taking each tag's text
 * and border colour from the label's colour strings. The layout's children are cleared first, so
 * each call replaces the earlier tags. The result tells whether at least one tag was added.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.model.filter.LabelModel;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.timepick.lib.DensityUtil;

import java.util.List;

public class LabelsUtil {

    public static boolean setAllKindsOfLabels(FlowLayout mFlowLayout , List<LabelModel> mlist , Context context){
        if (mFlowLayout !=null){
            mFlowLayout.removeAllViews();
        }
        boolean hasLabel = false;
        if(mlist!=null){
            // Counts only the tags that were added, so skipped labels leave no gap in the
            // insertion positions.
            int index = 0;
            for (int i = 0; i < mlist.size(); i++) {
                TextView mTextView = new TextView(context);
                int mTextColor;
                int mBorderColor;
                try {
                    mTextColor = Color.parseColor(mlist.get(i).getLabelTextColor());
                    mBorderColor = Color.parseColor(mlist.get(i).getLabelBorderColor());
                }catch (Exception e){
                    // 颜色无法解析的标签跳过
                    continue;
                }
                mTextView.setTextColor(mTextColor);
                mTextView.setText(mlist.get(i).getLabelName());
                mTextView.setPadding(4,0,4,0);
                mTextView.setBackgroundResource(R.drawable.collect_car_shop);
                // Replaces the padding set two lines above with 4dp on each side, converted to
                // pixels.
                mTextView.setPadding(DensityUtils.dp2px(context,4),0, DensityUtil.dip2px(context, 4),0);
                // Unit 1 is density-independent pixels, so the text is 9dp. Each tag is 14dp high
                // and has an 8dp left margin.
                mTextView.setTextSize(1, 9);
                mTextView.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  DensityUtil.dip2px(context, 14));
                layoutParams.setMargins(DensityUtil.dip2px(context, 8),0,0,0);
                mTextView.setLayoutParams(layoutParams);
                // mutate gives this view its own copy of the background, so the 1px stroke colour
                // does not reach other views that use the same drawable. The cast needs that
                // resource to be a gradient (shape) drawable.
                GradientDrawable gradientDrawable1 = (GradientDrawable) mTextView.getBackground().mutate();
                gradientDrawable1.setStroke(1, mBorderColor);
                mFlowLayout.addView(mTextView, index, layoutParams);
                index++;
                hasLabel = true;
            }
        }
        return hasLabel;
    }

}
