/*
 * Supplies the twelve month cells of one year's grid in the month picker. Each cell is reset to
 * its inflated look, then disabled and greyed if it lies outside the start and end bounds, and
 * highlighted if it matches the preset month. These values are read from MonthSelectAdapter's
 * static fields. Tapping a cell puts the chosen month as a long into the result and finishes the
 * activity.
 */
package com.brivivo.app.cheok.serve.assess.time;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.TimeUtil;

import java.text.ParseException;

public class MonthItemAdapter extends BaseAdapter {
    private static final int MONTH_SIZE = 12;

    private Activity mActivity;
    private int year;

    public MonthItemAdapter(Activity activity, int year) {
        this.mActivity = activity;
        this.year = year;
    }

    @Override
    public int getCount() {
        return MONTH_SIZE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_child_month, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMonth.setText(position + 1 + "月");
        // Every state is reset first because a recycled cell may still carry the disabled, grey or
        // highlighted look of another month.
        holder.tvMonth.setEnabled(true);
        holder.tvMonth.setTextColor(holder.defaultColors);
        holder.tvMonth.setBackgroundDrawable(holder.defaultBackground);

        // Months outside the allowed range are greyed out and disabled
        if (year == MonthSelectAdapter.start && position < MonthSelectAdapter.startMonth - 1) {
            // position is zero-based. With startMonth 3 in the start year, positions 0 and 1
            // (January and February) are disabled.
            holder.tvMonth.setTextColor(parent.getResources().getColor(R.color.light_gray));
            holder.tvMonth.setEnabled(false);
        }


        // With endMonth 6 in the end year, positions 6 to 11 (July to December) are disabled.
        if (year == MonthSelectAdapter.end && position > MonthSelectAdapter.endMonth - 1) {
            holder.tvMonth.setEnabled(false);
            holder.tvMonth.setTextColor(parent.getResources().getColor(R.color.light_gray));
        }


        // The highlight runs after the range checks, so it recolours a disabled month white
        // without enabling it.
        if (year == MonthSelectAdapter.year && MonthSelectAdapter.month == position + 1) {
            holder.tvMonth.setBackgroundResource(R.drawable.bg_month_focused);
            holder.tvMonth.setTextColor(parent.getResources().getColor(R.color.white));
        }

        holder.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    // Year and month are joined without padding, e.g. 2015 and position 2 give
                    // "20153", which is parsed with the pattern yyyyM.
                    long result = TimeUtil.stringToLong(year + "" + (position + 1) + "", "yyyyM");
                    intent.putExtra("year", result);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // RESULT_OK is set even when parsing failed, in which case the intent carries no
                // year extra.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_month)
        TextView tvMonth;
        /**
         * The colours and background are captured right after binding and are used to undo the
         * grey and highlight styling when a view is reused.
         */
        ColorStateList defaultColors;
        Drawable defaultBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultColors = tvMonth.getTextColors();
            defaultBackground = tvMonth.getBackground();
        }

    }
}
