/*
 * Feeds a ListView with refund instalments still to be paid, one selectable row per
 * CarLoadRefundModel. getView inflates or reuses a row and styles it from two inputs. Status 0
 * gives a white row with dark text and the status label hidden, and any other status gives a grey
 * row with the label shown. The model's check flag ticks the box and turns the amount red.
 * notifyData replaces the list and triggers a redraw, and each method except the constructor and
 * getItemId first lets PatchProxy answer when a patch supports it.
 */
package com.brivivo.app.cheok.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class CarLoadWaitRefundAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null, which makes getCount report zero and getItem return null. It is kept by
     * reference, so the caller's later edits are seen on the next redraw.
     */
    private List<CarLoadRefundModel> carLoadRefundModels;
    public CarLoadWaitRefundAdapter(List<CarLoadRefundModel> carLoadRefundModels) {
        this.carLoadRefundModels = carLoadRefundModels;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 129, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return carLoadRefundModels != null ? carLoadRefundModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 130, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // An out-of-range position makes List.get throw IndexOutOfBoundsException.
        return carLoadRefundModels == null ? null : carLoadRefundModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow slots, not models.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 131, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The ViewHolder is kept in the
        // view's tag so reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_load_refund, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This is set for every row before the data guard, so the check box is visible even when
        // no other field is filled.
        holder.mBtnCheck.setVisibility(View.VISIBLE);
        //设置数据
        if (carLoadRefundModels != null) {
            // With an empty list nothing else is set, and a recycled view keeps what it last
            // displayed.
            if (!carLoadRefundModels.isEmpty()) {
                CarLoadRefundModel model = carLoadRefundModels.get(position);

                // An isOverdue value of 0 hides the overdue tag, and any other value shows it.
                holder.mTxtOverdue.setVisibility(model.getIsOverdue() == 0 ? View.GONE : View.VISIBLE);
                // The status text is filled on every row but is only visible in the non-zero
                // status branch; null or empty text becomes an empty string.
                holder.mTxtRefundStatus.setText(TextUtils.isEmpty(model.getStatusInfo()) ? "" : model.getStatusInfo());
                // Both branches set the same views: the background, the status visibility, the
                // check-box drawable and ten text colours. A recycled row therefore loses every
                // trace of the style it showed before.
                if (model.getStatus() == 0) {
                    holder.mLayoutParent.setBackgroundResource(R.color.white);
                    holder.mTxtRefundStatus.setVisibility(View.GONE);
                    holder.mBtnCheck.setBackgroundResource(R.drawable.repay_checkbox_select);
                    holder.mTxtRefundMoney.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.deep_black));
                    holder.mTxtRefundDay.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.deep_black));
                    holder.mTxtRefundDayMsg.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cube_888888));
                    holder.mTxtRefundCar.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.deep_black));
                    holder.mTxtRefundNumber.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.deep_black));
                    holder.mTxtRefundOrderNumber.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.deep_black));
                    holder.mTxtHkr.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cube_888888));
                    holder.mTxtClxx.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cube_888888));
                    holder.mTxtDqqs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cube_888888));
                    holder.mTxtDdbh.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cube_888888));
                } else {
                    holder.mLayoutParent.setBackgroundResource(R.color.cube_f9f9f9);
                    holder.mTxtRefundStatus.setVisibility(View.VISIBLE);
                    holder.mBtnCheck.setBackgroundResource(R.drawable.ic_repay_select_normal_gray);
                    holder.mTxtRefundMoney.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtRefundDay.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtRefundDayMsg.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtRefundCar.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtRefundNumber.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtRefundOrderNumber.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtHkr.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtClxx.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtDqqs.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    holder.mTxtDdbh.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                }
                // This runs after the status branch, so the check state decides the final amount
                // colour. A checked row shows the amount in red whatever its status, and an
                // unchecked one gets back its status colour. For example, status 2 and checked
                // gives a grey row with a red amount.
                holder.mBtnCheck.setChecked(model.isCheck());
                if (model.isCheck()) {
                    holder.mTxtRefundMoney.setTextColor(parent.getContext().getResources().getColor(R.color.red));
                } else {
                    if (model.getStatus() == 0) {
                        holder.mTxtRefundMoney.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.deep_black));
                    } else {
                        holder.mTxtRefundMoney.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.gray));
                    }
                }
                holder.mTxtRefundMoney.setText("¥" + BigDecimalUtil.Number2(Double.valueOf(model.getPayAmount())));
                holder.mTxtRefundDay.setText(TimeUtil.getMDStr(model.getPayDate()));
                // This is the opposite of the overdue tag: isOverdue 0 shows the day note and
                // hides the tag, and any other value hides the note and shows the tag.
                holder.mTxtRefundDayMsg.setVisibility(model.getIsOverdue() == 0 ? View.VISIBLE : View.GONE);
                // A null or empty car description shows as empty text, and the order number below
                // is handled the same way.
                holder.mTxtRefundCar.setText(TextUtils.isEmpty(model.getCarInfo()) ? "" : model.getCarInfo());
                // For example, currentLoanTerm 1 and loanTerm 24 give 第1期/共24期.
                String currentLoanTerm = "第" + model.getCurrentLoanTerm() + "期/";
                String loanTerm = "共" + model.getLoanTerm() + "期";
                holder.mTxtRefundNumber.setText(currentLoanTerm + loanTerm);
                holder.mTxtRefundOrderNumber.setText(TextUtils.isEmpty(model.getOrderNo()) ? "" : model.getOrderNo());
            }
        }
        return convertView;
    }

    public void notifyData(List<CarLoadRefundModel> carLoadRefundModels) {
        if (PatchProxy.proxy(new Object[]{carLoadRefundModels}, this, changeQuickRedirect, false, 132, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // The new list replaces the old one by reference. notifyDataSetChanged then makes the
        // ListView call getCount and getView again.
        this.carLoadRefundModels = carLoadRefundModels;
        notifyDataSetChanged();
    }

    /**
     * Every id bound here must exist in item_car_load_refund, which both adapters inflate. The
     * five extra views are only styled by this adapter.
     */
    class ViewHolder {
        @BindView(R.id.layout_parent)
        LinearLayout mLayoutParent;
        @BindView(R.id.txt_overdue)
        TextView mTxtOverdue;
        @BindView(R.id.txt_refund_status)
        TextView mTxtRefundStatus;
        @BindView(R.id.btn_check)
        CheckBox mBtnCheck;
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
        @BindView(R.id.txt_hkr)
        TextView mTxtHkr;
        @BindView(R.id.txt_clxx)
        TextView mTxtClxx;
        @BindView(R.id.txt_dqqs)
        TextView mTxtDqqs;
        @BindView(R.id.txt_ddbh)
        TextView mTxtDdbh;

        /**
         * ButterKnife.bind fills every annotated field from the row view and throws if a required
         * view is missing or has the wrong class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
