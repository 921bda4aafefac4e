/*
 * Renders loan bill rows for a ListView from a list of LoanBillListModel in one of two modes fixed
 * at construction: type 0 shows two repay buttons per row, while any other type hides them.
 * refreshAdapter swaps in a whole new list and asks the list to redraw. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag, fills contract code, car info, term, signing
 * date and amount, and in type 0 wires both buttons to open the common web route with a repay URL
 * built from the row's contract id.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.LoanBillListModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 很好贷的列表
 */
public class GoodLoanListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; getCount then reports 0, so getView is never asked for a row.
     */
    private ArrayList<LoanBillListModel> mLoanBillListModels;
    /**
     * Fixed per adapter, so every row shares the same mode; 0 shows the repay buttons.
     */
    private int type;

    public GoodLoanListAdapter(ArrayList<LoanBillListModel> loanBillListModels, int type) {
        mLoanBillListModels = loanBillListModels;
        this.type = type;
    }

    public void refreshAdapter(ArrayList<LoanBillListModel> loanBillListModels) {
        if (PatchProxy.proxy(new Object[]{loanBillListModels}, this, changeQuickRedirect, false, 2820, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list reference is stored as given, and notifyDataSetChanged makes the list call
        // getCount and getView again.
        mLoanBillListModels = loanBillListModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2821, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mLoanBillListModels == null ? 0 : mLoanBillListModels.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2822, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Returns the position itself, boxed, rather than the bill model at that position.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so they change whenever the list is replaced.
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2823, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag for later reuse.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_good_repayment_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows always come from this adapter, so the tag holds the ViewHolder set
            // when the row was inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        //填充数据
        holder.tvID.setText(mLoanBillListModels.get(position).getContractCode());
        holder.tvCarInfo.setText(mLoanBillListModels.get(position).getCarInfo());
        // The term is followed by the period unit; for example, a term of 12 shows as 12 followed
        // by that unit.
        holder.tvPeriods.setText(mLoanBillListModels.get(position).getLoanTerm() + "期");
        holder.tvSignTime.setText(TimeUtil.getTimerYMD(mLoanBillListModels.get(position).getSignedTime()));
        if (type == 0) {
            // The amount is formatted by BigDecimalUtil and prefixed with the yuan sign; both
            // branches format it the same way.
            holder.tvPrices.setText(
                    "¥" + BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(mLoanBillListModels.get(position).getLoanAmount()))
            );
            // Visibility is set on every bind, so a recycled row always matches the adapter's
            // mode.
            holder.linRepay.setVisibility(View.VISIBLE);
            // Listeners are replaced on each bind, so a recycled row's buttons act on the current
            // position captured in the final parameter rather than on the row it showed before.
            holder.tvRepay.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2824, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //正常还款
                    Routers.open(parent.getContext(), RouterPathBuilder.newInstance()
                            .setPath("btcust://www.brivivo.com/common/web")
                            .addEncodeParams("url", WebConstants.GOOD_LOAN_REPAY + "?repayment_status=0&contract_id=" + mLoanBillListModels.get(position).getContractID())
                            .build());
                }
            });
            holder.tvAll.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2825, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    //全部结清
                    Routers.open(parent.getContext(), RouterPathBuilder.newInstance()
                            .setPath("btcust://www.brivivo.com/common/web")
                            .addEncodeParams("url", WebConstants.GOOD_LOAN_REPAY + "?repayment_status=1&contract_id=" + mLoanBillListModels.get(position).getContractID())
                            .build());
                }
            });
        } else {
            holder.tvPrices.setText(
                    "¥" + BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(mLoanBillListModels.get(position).getLoanAmount()))
            );
            // Rows in other modes only hide the container; the button listeners are never set for
            // them.
            holder.linRepay.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_contract_id)
        TextView tvID;
        @BindView(R.id.txt_car_info)
        TextView tvCarInfo;
        @BindView(R.id.txt_sign_time)
        TextView tvSignTime;
        @BindView(R.id.txt_periods)
        TextView tvPeriods;
        @BindView(R.id.txt_price)
        TextView tvPrices;
        @BindView(R.id.tv_repay)
        TextView tvRepay;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.item_lin_repay)
        LinearLayout linRepay;

        /**
         * Fills all eight fields from the row view; the lookup throws if any id is absent from the
         * inflated layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
