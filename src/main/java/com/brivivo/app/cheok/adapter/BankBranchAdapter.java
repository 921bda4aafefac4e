/*
 * Supplies a list widget with one label row per branch name string. refreshData swaps in a new
 * list and notifies observers, and getCount and getItem then read from that list. getView reuses
 * the ViewHolder tagged on a recycled row, or inflates and tags a new one. Most methods first ask
 * PatchProxy whether a replacement is supported, and if so they return its result instead of
 * running their own body.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BankBranchAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void refreshData(List<String> entities) {
        if (PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 105,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // The list is stored by reference, not copied. A null list is accepted, and getCount then
        // reports zero.
        this.mBranchEntityList = entities;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list instance, which is null before the first refresh.
     */
    public List<String> getListData(){
        return this.mBranchEntityList;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 106, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A list of three names gives 3, and a null list gives 0, so no rows are drawn.
        return mBranchEntityList != null ? mBranchEntityList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 107, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike getCount, this does not guard against a null list. The position must be below
        // getCount().
        return mBranchEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 108, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false, and the holder is stored as the tag so a recycled
            // row skips the view lookup.
            convertView = LayoutInflater.from(parent
                    .getContext()).inflate(R.layout.item_bank_branch, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that was tagged when it was inflated above.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindViews(getItem(position));
        return convertView;
    }

    private List<String> mBranchEntityList;

    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.bank_branch_label)
        TextView mBankBranchLabel;

        ViewHolder(View view) {
            // Fills mBankBranchLabel from the row view, and throws if the label id is absent.
            ButterKnife.bind(this, view);
        }

        void bindViews(String entity) {
            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 109,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            mBankBranchLabel.setText(entity);
        }
    }
}
