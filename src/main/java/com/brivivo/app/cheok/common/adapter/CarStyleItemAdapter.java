/*
 * Lists strings in an AdapterView, one item_car_style row per string, and highlights the row whose
 * text equals the current choice. notifyDataChange stores that choice and triggers a redraw, after
 * which getView paints the matching row red on the pressed background and every other row black on
 * the normal one. Rows are recycled through a ViewHolder kept in the view's tag, so each bind sets
 * both text color and background again.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CarStyleItemAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current choice; null highlights nothing, since equals(null) is false for every non-null
     * item.
     */
    private String checkString;
    private List<String> mStringList;

    public CarStyleItemAdapter(List<String> list) {
        this.mStringList = list;
    }

    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 690, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null list counts as empty rather than throwing.
        return this.mStringList != null ? this.mStringList.size() : 0;
    }

    public Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 691, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.mStringList == null ? null : this.mStringList.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 692, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (view == null) {
            // Inflated with a null parent, so the root's layout_ attributes are not applied
            // against the parent.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_style, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Unlike getCount, this assumes a non-null list and a non-null entry at i.
        viewHolder.mTxtClickItem.setText(this.mStringList.get(i).toString());
        // Exact, case-sensitive match: with checkString "SUV", the item "SUV" turns red while
        // "suv" stays black.
        if (this.mStringList.get(i).equals(this.checkString)) {
            viewHolder.mTxtClickItem.setTextColor(viewGroup.getResources().getColor(R.color.red));
            viewHolder.mTxtClickItem.setBackgroundDrawable(viewGroup.getResources().getDrawable(R.drawable.theme_press));
        } else {
            viewHolder.mTxtClickItem.setTextColor(viewGroup.getResources().getColor(R.color.black));
            viewHolder.mTxtClickItem.setBackgroundDrawable(viewGroup.getResources().getDrawable(R.drawable.theme_normal));
        }
        return view;
    }

    public void notifyDataChange(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 693, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing null clears the highlight.
        this.checkString = str;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; mTxtClickItem is
     * filled by CarStyleItemAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.txt_click_item)
        TextView mTxtClickItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
