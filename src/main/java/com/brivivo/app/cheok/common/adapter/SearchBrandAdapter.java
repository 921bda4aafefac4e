/*
 * Lists brand search results, each row showing the result text and, when known, its hit count. The
 * list comes from the constructor and can be replaced by notifyData, which also asks the view to
 * redraw. getView reuses rows through a ViewHolder in the view tag and toggles two divider views
 * so the last row shows a different one from the rows above it.
 */
package com.brivivo.app.cheok.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.model.SearchResultInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SearchBrandAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; getCount and getItem then act as empty, though getView expects it non-null.
     */
    private List<SearchResultInfo> mSearchResultInfos;

    public SearchBrandAdapter(List<SearchResultInfo> list) {
        this.mSearchResultInfos = list;
    }

    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 706, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.mSearchResultInfos != null ? this.mSearchResultInfos.size() : 0;
    }

    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 707, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.mSearchResultInfos == null ? null : this.mSearchResultInfos.get(i);
    }

    public long getItemId(int i) {
        // Every row's id is 0.
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 708, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_car, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mItemText.setText(this.mSearchResultInfos.get(i).getResult());
        // A null count leaves the field blank rather than printing "null"; otherwise the count
        // gets the suffix 个结果 ("results"), so 5 becomes "5个结果".
        viewHolder.mItemCount.setText(this.mSearchResultInfos.get(i).getResultNum() == null ? "" : this.mSearchResultInfos.get(i).getResultNum() + "个结果");
        // With 4 results, i == 3 shows mItemTwoView and hides mItemOneView, while rows 0 to 2 do
        // the reverse; both branches set both views because a recycled row may carry either state.
        if (i == this.mSearchResultInfos.size() - 1) {
            viewHolder.mItemOneView.setVisibility(View.GONE);
            viewHolder.mItemTwoView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOneView.setVisibility(View.VISIBLE);
            viewHolder.mItemTwoView.setVisibility(View.GONE);
        }
        return view;
    }

    public void notifyData(List<SearchResultInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 709, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replacing the list can change which index is last, so the divider choice is redone as
        // rows are rebound.
        this.mSearchResultInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Fields are assigned by SearchBrandAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.item_count)
        TextView mItemCount;
        @BindView(R.id.item_one_view)
        View mItemOneView;
        @BindView(R.id.item_text)
        TextView mItemText;
        @BindView(R.id.item_two_view)
        View mItemTwoView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
