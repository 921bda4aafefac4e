/*
 * Backs a grid of emission options, one text cell per LimitEmissionModel. notifyData swaps in a
 * new list and redraws; getView reuses recycled rows through a ViewHolder stored as the row's tag
 * and styles each cell from the model's isSelect flag. Selection state therefore lives in the
 * models, and the adapter only reads it.
 */
package com.brivivo.app.cheok.serve.limit.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.model.LimitEmissionModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmissionAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until notifyData is first called; the count and item lookups treat null as an
     * empty list.
     */
    private List<LimitEmissionModel> mModels;

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3021, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero rows, so the grid shows nothing before the first notifyData
        // call.
        return mModels != null ? mModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3022, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return mModels == null ? null : mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so click listeners must use the position, not the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3023, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        // A new row is inflated and its holder is kept as the view's tag; a recycled row gets its
        // holder back from that tag without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emission, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LimitEmissionModel model = mModels.get(position);
        viewHolder.mTxtName.setText(model.getEmission());
        // Both text colour and background are set in both branches, so a recycled row never keeps
        // the styling of its previous item.
        if (model.isSelect()) {
            viewHolder.mTxtName.setTextColor(parent.getContext().getResources().getColor(R.color.red));
            viewHolder.mTxtName.setBackgroundResource(R.drawable.bg_5px_stroke_ffbdbd);
        } else {
            viewHolder.mTxtName.setTextColor(parent.getContext().getResources().getColor(R.color.deep_black));
            viewHolder.mTxtName.setBackgroundResource(R.drawable.bg_5px_stroke_e2e2e2);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void notifyData(List<LimitEmissionModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 3024, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show up on the next redraw.
        this.mModels = models;
        notifyDataSetChanged();
    }
}
