/*
 * Lists the banks that can be chosen, each row with logo, name, per-payment and daily limits, and
 * a check box marking the one selected bank. The bank list comes from the constructor or
 * notifyData, and the selected code from setCheckItem. getView compares each row's code with that
 * selection while filling a recycled row through its ViewHolder. All public methods except
 * getItemId and setCheckItem can be replaced by a Robust patch via PatchProxy.
 */
package com.brivivo.app.cheok.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.SupportBankModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 支持银行列表Adapter
 */

public class SupportBankListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SupportBankModel> mSupportBankModels;
    /**
     * Code of the selected bank; null until setCheckItem runs, and then no row is checked.
     */
    private String bankCode;

    public SupportBankListAdapter(List<SupportBankModel> supportBankModels) {
        mSupportBankModels = supportBankModels;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mSupportBankModels != null ? mSupportBankModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 149, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return mSupportBankModels == null ? null : mSupportBankModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when notifyData swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 150, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        // A row is inflated and bound only when none is offered for reuse; otherwise the tag gives
        // back its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SupportBankModel bankModel = mSupportBankModels.get(position);
        viewHolder.mItemTitle.setText(bankModel.getBankName());
        // Unlike the refund list, both limits end in "元", and the per-payment limit is shown
        // before the daily one, joined by a full-width comma.
        String dayQuota = "每日限额" + BigDecimalUtil.divInt(bankModel.getDayQuotaAmount(), 1.0) +"元";
        String oneQuota = "单笔限额" + BigDecimalUtil.divInt(bankModel.getOneQuotaAmount(), 1.0) +"元";
        viewHolder.mItemSubTitle.setText(oneQuota + "，" + dayQuota);
        ImageUtil.loadImage(parent.getContext(), UrlUtils.getFileNetUrl(bankModel.getBankLogo()),
                viewHolder.mItemLogo, R.drawable.ic_brand_logo, R.drawable.ic_brand_logo);

        // Both outcomes set the check box, since a reused row may still be checked from an earlier
        // bank; with selection "X", only the row whose code equals "X" is checked.
        if(bankModel.getBankCode().equals(bankCode)){
            viewHolder.mItemCheck.setChecked(true);
        } else {
            viewHolder.mItemCheck.setChecked(false);
        }
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.item_logo)
        ImageView mItemLogo;
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_sub_title)
        TextView mItemSubTitle;
        @BindView(R.id.item_check)
        CheckBox mItemCheck;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    public void notifyData(List<SupportBankModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 151,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mSupportBankModels = models;
        notifyDataSetChanged();
    }

    /**
     * Only stores the code; rows show it the next time getView runs, so callers need notifyData or
     * notifyDataSetChanged afterwards for a visible change.
     */
    public void setCheckItem(String bankCode) {
        this.bankCode = bankCode;
    }
}
