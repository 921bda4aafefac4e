/*
 * Shows search results as rows of text and result count, with the last row using a different
 * bottom view from the rest. The list comes from the constructor or notifyData and is read
 * directly on each call. getView recycles rows through a ViewHolder kept in each row's tag. Each
 * public method except getItemId can be taken over by a Robust patch via PatchProxy.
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
import com.brivivo.app.cheok.model.SearchResultInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 查询Adapter
 */

public class SearchCarAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null is allowed and reads as an empty list in getCount and getItem.
     */
    private List<SearchResultInfo> mSearchResultInfos;

    public SearchCarAdapter(List<SearchResultInfo> bankModels) {
        mSearchResultInfos = bankModels;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 139, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return mSearchResultInfos != null ? mSearchResultInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 140, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return mSearchResultInfos == null ? null : mSearchResultInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 141, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        // A new row is inflated only when the widget offers none to reuse; otherwise the holder
        // saved in the tag is taken back, which relies on every row coming from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_car, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mItemText.setText(mSearchResultInfos.get(position).getResult());
        // A null count leaves the label empty; otherwise the number gets the "个结果" suffix, so 12
        // becomes "12个结果".
        viewHolder.mItemCount.setText(mSearchResultInfos.get(position).getResultNum() == null ? "" : mSearchResultInfos.get(position).getResultNum() + "个结果");
        // Both views are set in each branch because recycled rows keep the visibility from the
        // position they showed before; with 3 results, position 2 shows mItemTwoView and positions
        // 0 and 1 show mItemOneView.
        if (position == (mSearchResultInfos.size() - 1)) {
            viewHolder.mItemOneView.setVisibility(View.GONE);
            viewHolder.mItemTwoView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOneView.setVisibility(View.VISIBLE);
            viewHolder.mItemTwoView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.item_text)
        TextView mItemText;
        @BindView(R.id.item_count)
        TextView mItemCount;
        @BindView(R.id.item_one_view)
        View mItemOneView;
        @BindView(R.id.item_two_view)
        View mItemTwoView;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Swaps in the new list by reference and asks attached views to redraw.
     */
    public void notifyData(List<SearchResultInfo> SearchResultInfos) {
        if (PatchProxy.proxy(new Object[]{SearchResultInfos}, this, changeQuickRedirect, false, 142,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mSearchResultInfos = SearchResultInfos;
        notifyDataSetChanged();
    }
}
