/*
 * Lists one expandable row per year from the start year to the end year. Each row holds a
 * twelve-month grid fed by a MonthItemAdapter that is created once per year. The constructor
 * splits the three times into years and months and stores them in static fields that the grid
 * adapters read. Until the first header tap, only the preset year's row is expanded. After that,
 * mHashMap holds each row's open state, and header taps toggle it with a height animation.
 */
package com.brivivo.app.cheok.serve.assess.time;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.timepick.lib.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MonthSelectAdapter extends BaseAdapter {
    /**
     * These fields are static and shared with MonthItemAdapter, so constructing a new adapter
     * overwrites the values for all existing ones. The month values are 1-based.
     */
    protected static int month, year, start, end, startMonth, endMonth;
    /**
     * Stays false until the first header tap. While it is false, getView decides expansion from
     * the preset year and rewrites mHashMap.
     */
    private boolean isPressed = false;
    private Activity mActivity;
    private ArrayList<Integer> yearList;
    private ArrayList<MonthItemAdapter> mItemAdapters;
    /**
     * Maps a row position, not a year, to whether that row's grid is expanded.
     */
    private HashMap<Integer, Boolean> mHashMap;

    /***
     * @param start    get from bundle
     * @param year     initialize time
     */
    public MonthSelectAdapter(Activity activity, long start, long end, long year) {
        this.mActivity = activity;
        // Integer.parseInt throws NumberFormatException if TimeUtil returns text that is not a
        // plain number.
        this.start = Integer.parseInt(TimeUtil.getYTime(start));
        this.end = Integer.parseInt(TimeUtil.getYTime(end));
        this.year = Integer.parseInt(TimeUtil.getYTime(year));
        this.month = Integer.parseInt(TimeUtil.getMTime(year));
        this.startMonth = Integer.parseInt(TimeUtil.getMTime(start));
        this.endMonth = Integer.parseInt(TimeUtil.getMTime(end));
        // initYearList must run first, because initMap and initItemAdapter both size themselves
        // from yearList.
        initYearList();
        initMap();
        initItemAdapter();
    }


    private void initMap() {
        mHashMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < yearList.size(); i++) {
            mHashMap.put(i, false);
        }
    }


    private void initItemAdapter() {
        mItemAdapters = new ArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            // One grid adapter per year is kept for the adapter's lifetime, so a recycled row can
            // be pointed at the right year's months.
            mItemAdapters.add(new MonthItemAdapter(mActivity, yearList.get(i)));
        }
    }

    @Override
    public int getCount() {
        return yearList.size();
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
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_month, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The grid adapter is reassigned on every call because the row view may be recycled from
        // another year.
        viewHolder.gvMonth.setAdapter(mItemAdapters.get(position));
        viewHolder.tvYear.setText(yearList.get(position) + "" + "");
        // Before any tap, the preset year decides expansion. With years 2010 to 2015 and preset
        // 2013, only position 3 is expanded and marked true; after the first tap, getView only
        // reads the map.
        if (!isPressed) {
            if (year == yearList.get(position)) {
                mHashMap.put(position, true);
                showGrid(viewHolder);
            } else {
                mHashMap.put(position, false);
                hideGrid(viewHolder);
            }
        } else {
            // initMap seeds every position from 0 to size minus 1, so get never returns null here.
            if (mHashMap.get(position)) {
                showGrid(viewHolder);
            } else {
                hideGrid(viewHolder);
            }
        }
        viewHolder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isPressed makes later redraws, such as after scrolling, keep the toggled
                // state instead of recomputing it from the preset year.
                isPressed = true;
                if (mHashMap.get(position)) {
                    mHashMap.put(position, false);
                    viewHolder.tvYear.setTextColor(mActivity.getResources().getColor(R.color.dark_black));
                    viewHolder.checkBox.setChecked(false);
                    // hideGrid sets the height to 0 at once, then animateClose drives it from
                    // 140dp down to 0 over 200 ms.
                    hideGrid(viewHolder);
                    animateClose(viewHolder.linGv);
                } else {
                    mHashMap.put(position, true);
                    viewHolder.tvYear.setTextColor(mActivity.getResources().getColor(R.color.red));
                    viewHolder.checkBox.setChecked(true);
                    showGrid(viewHolder);
                    animateOpen(viewHolder.linGv);
                }
            }
        });
        return convertView;
    }

    private void showGrid(ViewHolder viewHolder) {
        viewHolder.tvYear.setTextColor(mActivity.getResources().getColor(R.color.red));
        viewHolder.checkBox.setChecked(true);
        // The expanded height is a fixed 140dp converted to pixels, the same end value the
        // animations use. Calling setLayoutParams afterwards makes the new height take effect.
        viewHolder.linGv.getLayoutParams().height = DensityUtil.dip2px(mActivity, 140F);
        viewHolder.linGv.setLayoutParams(viewHolder.linGv.getLayoutParams());
    }

    private void hideGrid(ViewHolder viewHolder) {
        viewHolder.tvYear.setTextColor(mActivity.getResources().getColor(R.color.dark_black));
        viewHolder.checkBox.setChecked(false);
        viewHolder.linGv.getLayoutParams().height = 0;
        viewHolder.linGv.setLayoutParams(viewHolder.linGv.getLayoutParams());
    }

    private void initYearList() {
        // The range is inclusive: start 2010 and end 2015 give count 6. If end is before start,
        // count is zero or negative and the list stays empty.
        int count = end - start + 1;
        yearList = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            yearList.add(start + i);
        }
    }


    private void animateClose(final View view) {
        ValueAnimator mAnimator = ValueAnimator.ofInt(DensityUtil.dip2px(mActivity, 140F), 0);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.setLayoutParams(view.getLayoutParams());
            }
        });
        mAnimator.start();
    }


    private void animateOpen(final View v) {
        ValueAnimator mAnimator = ValueAnimator.ofInt(0, DensityUtil.dip2px(mActivity, 140F));
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                v.getLayoutParams().height = value;
                v.setLayoutParams(v.getLayoutParams());
            }
        });
        mAnimator.start();
    }


    public static class ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.cb_month_arrow)
        CheckBox checkBox;
        @BindView(R.id.lin_item_month)
        LinearLayout linItem;
        @BindView(R.id.item_month_gv)
        GridView gvMonth;
        @BindView(R.id.item_lin_gv)
        LinearLayout linGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
