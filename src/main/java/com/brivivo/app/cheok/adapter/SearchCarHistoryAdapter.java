/*
 * Lists earlier search values as one-line rows, giving the last row a different bottom view from
 * the others. The list is set only at construction, as no method here replaces it. getView
 * recycles rows through a ViewHolder stored in each row's tag. Each public method except getItemId
 * can be replaced by a Robust patch via PatchProxy.
 */
package com.brivivo.app.cheok.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.model.SearchCarHistoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 历史查询Adapter
 */

public class SearchCarHistoryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, so the owner's edits show after notifyDataSetChanged is called on this
     * adapter; null counts as empty.
     */
    private List<SearchCarHistoryInfo> searchCarHistoryInfo;

    public SearchCarHistoryAdapter(List<SearchCarHistoryInfo> bankModels) {
        searchCarHistoryInfo = bankModels;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 144, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return searchCarHistoryInfo != null ? searchCarHistoryInfo.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 145, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return searchCarHistoryInfo == null ? null : searchCarHistoryInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 146, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        // Inflation and binding happen only for a fresh row; a reused row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_car_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the stored search value of the entry is shown.
        viewHolder.mItemText.setText(searchCarHistoryInfo.get(position).getSearchValue());

        // Visibility is set in both branches because a recycled row may have been the last row
        // before; with 4 entries only position 3 shows mItemTwoView.
        if (position == (searchCarHistoryInfo.size() - 1)) {
            viewHolder.mItemOneView.setVisibility(View.GONE);
            viewHolder.mItemTwoView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOneView.setVisibility(View.VISIBLE);
            viewHolder.mItemTwoView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder{
        @BindView(R.id.item_text)
        TextView mItemText;
        @BindView(R.id.item_one_view)
        View mItemOneView;
        @BindView(R.id.item_two_view)
        View mItemTwoView;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
