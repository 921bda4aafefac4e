/*
 * Shows photo groups as a list of name-and-count rows and marks selected ones. There is no
 * constructor taking data: the list starts null, so getCount reports zero until notifyData
 * supplies models and requests a redraw. getView fills recycled item_image_group rows through a
 * tagged ViewHolder, writing the label and then, from each model's select flag, the text color and
 * whether the split line is shown.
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
import com.brivivo.app.cheok.web.model.GroupPhotoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ImageGroupAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until notifyData is first called; getCount and getItem treat null as empty.
     */
    private List<GroupPhotoModel> mModels;

    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 701, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.mModels != null ? this.mModels.size() : 0;
    }

    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 702, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.mModels == null ? null : this.mModels.get(i);
    }

    public long getItemId(int i) {
        // All rows share id 0.
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 703, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_group, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GroupPhotoModel groupPhotoModel = this.mModels.get(i);
        // Label is the name, a space, then the count in parentheses: name "Interior" with count 12
        // gives "Interior (12)".
        viewHolder.mTxtName.setText(groupPhotoModel.getGroupName() + " (" + groupPhotoModel.getGroupNum() + ")");
        // Only the value 1 counts as selected, giving white text and a visible split line; any
        // other value gives gray text and an INVISIBLE line, which still keeps its space so rows
        // do not shift.
        if (groupPhotoModel.getIsSelect() == 1) {
            viewHolder.mTxtName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
            viewHolder.mViewSplit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTxtName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.gray));
            viewHolder.mViewSplit.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public void notifyData(List<GroupPhotoModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 704, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the caller's list itself; later changes to it show only after another
        // notifyDataSetChanged.
        this.mModels = list;
        notifyDataSetChanged();
    }

    /**
     * Static nested class, so holders keep no adapter reference.
     */
    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.view_split)
        View mViewSplit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
