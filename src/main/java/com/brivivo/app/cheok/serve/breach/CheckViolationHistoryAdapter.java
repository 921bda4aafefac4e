/*
 * Backs the history ListView with a list of CarBreachHistoryModel records held by reference.
 * Selection is stored on each record through setIsChecked rather than in the adapter.
 * getCheckedItems therefore only filters the list, and checks survive row recycling. showCheck
 * switches checkbox visibility and clears every flag.
 */
package com.brivivo.app.cheok.serve.breach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.CarBreachHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章查询记录列表；编辑模式下显示勾选框，选中状态记在记录自身（isChecked）
 */
public class CheckViolationHistoryAdapter extends BaseAdapter {

    /**
     * Null until the first refreshData; getCount and the loops treat null as empty, and getItem
     * and getView are only reached for positions below getCount.
     */
    private List<CarBreachHistoryModel> mModels;
    private boolean mShowCheck = false;

    @Override
    public int getCount() {
        return mModels == null ? 0 : mModels.size();
    }

    @Override
    public CarBreachHistoryModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void refreshData(List<CarBreachHistoryModel> models) {
        // The caller's list is kept as is, so the check flags live on the caller's objects; a new
        // list replaces all selection state.
        mModels = models;
        notifyDataSetChanged();
    }

    /**
     * 进入或退出编辑模式，都清空已选
     */
    public void showCheck(boolean showCheck) {
        mShowCheck = showCheck;
        if (mModels != null) {
            for (CarBreachHistoryModel model : mModels) {
                model.setIsChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void toggleCheck(int position) {
        CarBreachHistoryModel model = getItem(position);
        // Flips a single record, so tapping the same row twice returns it to unchecked.
        model.setIsChecked(!model.isChecked());
        notifyDataSetChanged();
    }

    public List<CarBreachHistoryModel> getCheckedItems() {
        List<CarBreachHistoryModel> checked = new ArrayList<>();
        if (mModels != null) {
            for (CarBreachHistoryModel model : mModels) {
                if (model.isChecked()) {
                    checked.add(model);
                }
            }
        }
        // Returns a new list in display order; it is empty, never null, when nothing is checked or
        // no data is loaded.
        return checked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_violation_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarBreachHistoryModel model = mModels.get(position);
        holder.checkDel.setVisibility(mShowCheck ? View.VISIBLE : View.GONE);
        // The check state is reapplied on every bind, because a recycled row still shows the
        // previous record's state.
        holder.checkDel.setChecked(model.isChecked());
        holder.txtCarPlate.setText(model.getCarPlateNum());
        holder.txtViolationInfo.setText("违章" + model.getViolationNum() + "次  扣" + model.getDeductionNum() + "分  罚款"
                + BigDecimalUtil.Number2(model.getFine()) + "元");
        holder.txtUpdateTime.setText("更新于" + TimeUtil.getTimerYMD(model.getLastUpdateTime()));
        return convertView;
    }

    static class ViewHolder {
        CheckBox checkDel;
        TextView txtCarPlate;
        TextView txtViolationInfo;
        TextView txtUpdateTime;

        ViewHolder(View view) {
            checkDel = (CheckBox) view.findViewById(R.id.check_del);
            txtCarPlate = (TextView) view.findViewById(R.id.txt_car_plate);
            txtViolationInfo = (TextView) view.findViewById(R.id.txt_violation_info);
            txtUpdateTime = (TextView) view.findViewById(R.id.txt_update_time);
        }
    }
}
