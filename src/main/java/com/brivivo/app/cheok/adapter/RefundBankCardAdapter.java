/*
 * Feeds a list widget with rows for refund bank cards. The list given to the constructor or to
 * notifyData is held by reference, and getCount and getItem read it. getView inflates
 * item_bind_bank once per recycled row, caches a ViewHolder in the row's tag and fills it with the
 * card's name, masked number, limits, status and logo. Every public method except getItemId first
 * asks PatchProxy whether a Robust patch replaces it.
 */
package com.brivivo.app.cheok.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BankNumberUtils;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.RefundBankModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 退款银行卡列表Adapter
 */

public class RefundBankCardAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; getCount then reports 0, so no rows are requested.
     */
    private List<RefundBankModel> mBankModels;

    public RefundBankCardAdapter(List<RefundBankModel> bankModels) {
        mBankModels = bankModels;
    }

    @Override
    public int getCount() {
        // With no patch installed, changeQuickRedirect is null and isSupported is false, so the
        // normal code below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 134, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mBankModels != null ? mBankModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 135, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return mBankModels == null ? null : mBankModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever notifyData swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 136, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        // A new row is inflated and bound only when no old row is offered for reuse; reused rows
        // carry their holder in the tag, so the tag must stay the ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_bank, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RefundBankModel bankModel = mBankModels.get(position);
        viewHolder.mBankNameLabel.setText(TextUtils.isEmpty(bankModel.getBankName()) ? "" : bankModel.getBankName());
        viewHolder.mBankNumberLabel.setText(BankNumberUtils.get4BankNumber(bankModel.getAccount()));

        // Both limits go through BigDecimalUtil.divInt with divisor 1.0 and are joined with a
        // full-width comma into one line, daily limit first.
        String dayQuota = "每日限额" + BigDecimalUtil.divInt(bankModel.getDayQuotaAmount(), 1.0);
        String oneQuota = "单笔限额" + BigDecimalUtil.divInt(bankModel.getOneQuotaAmount(), 1.0);
        viewHolder.mBankTypeLabel.setText(dayQuota + "，" + oneQuota);
        viewHolder.mBankStatusLabel.setText(TextUtils.isEmpty(bankModel.getStatusInfo()) ? "" : bankModel.getStatusInfo());
        // UrlUtils.getFileNetUrl turns the stored logo path into the address to load, and the same
        // brand drawable is passed for both trailing image arguments.
        ImageUtil.loadImage(parent.getContext(), UrlUtils.getFileNetUrl(bankModel.getBankLogo()),
                viewHolder.mBankLogo, R.drawable.ic_brand_logo, R.drawable.ic_brand_logo);
        return convertView;
    }

    /**
     * Holds the five row views filled by the binding class; being non-static, each holder also
     * keeps a reference to this adapter.
     */
    class ViewHolder{
        @BindView(R.id.bank_logo)
        ImageView mBankLogo;
        @BindView(R.id.bank_name_label)
        TextView mBankNameLabel;

        @BindView(R.id.bank_type_label)
        TextView mBankTypeLabel;
        @BindView(R.id.bank_number_label)
        TextView mBankNumberLabel;
        @BindView(R.id.bank_status_label)
        TextView mBankStatusLabel;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Replaces the held list with the caller's, null allowed, and asks attached views to redraw;
     * later edits to that list object appear only after another notify call.
     */
    public void notifyData(List<RefundBankModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 137, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        mBankModels = models;
        notifyDataSetChanged();
    }
}
