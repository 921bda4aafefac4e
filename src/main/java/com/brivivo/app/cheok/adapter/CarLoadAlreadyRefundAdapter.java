/*
 * Feeds a ListView with refund instalments that are already settled, one row per
 * CarLoadRefundModel in the held list. getCount and getItem read that list. getView inflates or
 * reuses a row whose child views sit in a ViewHolder filled by ButterKnife. notifyData swaps in a
 * new list and asks the view to redraw. getCount, getItem, getView and notifyData first offer the
 * call to PatchProxy and return the patch's answer when one is supported.
 */
package com.brivivo.app.cheok.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CarLoadAlreadyRefundAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null, in which case getCount reports zero rows and getItem returns null. It is stored
     * by reference, so changes the caller makes to the same list are read on the next redraw.
     */
    private List<CarLoadRefundModel> modelList;
    public CarLoadAlreadyRefundAdapter(List<CarLoadRefundModel> modelList) {
        this.modelList = modelList;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 124, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return modelList != null ? modelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 125, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException rather than
        // return null.
        return modelList == null ? null : modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id names a slot rather than a particular
        // model.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 126, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A row is inflated only when the ListView offers no recycled view. The holder travels
        // with the view through its tag, so reuse skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_load_refund, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (modelList != null) {
            // With an empty list no field is set, and a recycled view keeps whatever it last
            // showed.
            if (!modelList.isEmpty()) {
                CarLoadRefundModel model = modelList.get(position);

                holder.mBtnCheck.setChecked(model.isCheck());
                // An isOverdue value of 0 hides the overdue tag, and any other value shows it. The
                // visibility is set on every row because a recycled view may still carry the
                // previous row's state.
                holder.mTxtOverdue.setVisibility(model.getIsOverdue() == 0 ? View.GONE : View.VISIBLE);
                // In this list the status text and the day note are always hidden, whatever the
                // model holds.
                holder.mTxtRefundStatus.setVisibility(View.GONE);
                holder.mTxtRefundMoney.setText("￥" + BigDecimalUtil.Number2(Double.valueOf(model.getPayAmount())));
                holder.mTxtRefundDay.setText(TimeUtil.getMDStr(model.getPayDate()));
                holder.mTxtRefundDayMsg.setVisibility(View.GONE);
                // A null or empty car description shows as empty text, and the order number below
                // is handled the same way.
                holder.mTxtRefundCar.setText(TextUtils.isEmpty(model.getCarInfo()) ? "" : model.getCarInfo());
                // For example, currentLoanTerm 3 and loanTerm 12 give the text 第3期/共12期.
                String currentLoanTerm = "第" + model.getCurrentLoanTerm() + "期/";
                String loanTerm = "共" + model.getLoanTerm() + "期";
                holder.mTxtRefundNumber.setText(currentLoanTerm + loanTerm);
                holder.mTxtRefundOrderNumber.setText(TextUtils.isEmpty(model.getOrderNo()) ? "" : model.getOrderNo());
            }
        }

        return convertView;
    }

    public void notifyData(List<CarLoadRefundModel> modelList) {
        if (PatchProxy.proxy(new Object[]{modelList}, this, changeQuickRedirect, false, 127, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // The new list replaces the old one by reference. notifyDataSetChanged then makes the
        // ListView ask getCount and getView again.
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views, which ButterKnife fills in the constructor. The inflated layout
     * must therefore contain every id listed here.
     */
    class ViewHolder {
        @BindView(R.id.btn_check)
        CheckBox mBtnCheck;
        @BindView(R.id.txt_overdue)
        TextView mTxtOverdue;
        @BindView(R.id.txt_refund_status)
        TextView mTxtRefundStatus;
        @BindView(R.id.txt_refund_money)
        TextView mTxtRefundMoney;
        @BindView(R.id.txt_refund_day)
        TextView mTxtRefundDay;
        @BindView(R.id.txt_refund_day_msg)
        TextView mTxtRefundDayMsg;
        @BindView(R.id.txt_refund_car)
        TextView mTxtRefundCar;
        @BindView(R.id.txt_refund_number)
        TextView mTxtRefundNumber;
        @BindView(R.id.txt_refund_order_number)
        TextView mTxtRefundOrderNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
