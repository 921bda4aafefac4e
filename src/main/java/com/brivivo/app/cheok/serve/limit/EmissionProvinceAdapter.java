/*
 * Shows a list of provinces, each row holding the province name above a wrapping layout of its
 * city names. The model list is kept as passed to the constructor; getCount and getItem read it
 * and treat a null list as empty. getView reuses a recycled row through the holder stored in the
 * row's tag. It then empties the flow layout and adds one text view per city with shared margins,
 * so each row shows only the current province's cities.
 */
package com.brivivo.app.cheok.serve.limit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.model.LimitSearchEmissionModel;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmissionProvinceAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied. It may be null, which getCount reports as zero rows.
     */
    private List<LimitSearchEmissionModel> mModels;

    public EmissionProvinceAdapter(List<LimitSearchEmissionModel> models) {
        mModels = models;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2990, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list yields 0, so the list view asks for no rows and getView is never reached.
        return mModels != null ? mModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2991, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return mModels == null ? null : mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2992, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A fresh row is inflated and its holder is stored in the tag. A recycled row gets its
        // holder back from the tag, so the two view lookups run only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emission_province, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LimitSearchEmissionModel model = mModels.get(position);
        holder.mTxtProvinceName.setText(model.getProvinceName());
        // A recycled row still holds the city views of the province it showed before. Without this
        // clear, cities would pile up across scrolls.
        if (holder.mFlowLayout != null) {
            holder.mFlowLayout.removeAllViews();
        }
        // One params object is shared by all city views in the row: 25dp of right margin separates
        // cities, and 15dp of bottom margin separates wrapped lines. With a density of 2, for
        // example, these become 50px and 30px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtils.dp2px(parent.getContext(), 25), DensityUtils.dp2px(parent.getContext(), 15));
        for (int i = 0; i < model.getCityList().size(); i++) {
            TextView textView = new TextView(parent.getContext());
            textView.setText(model.getCityList().get(i).getCityName());
            textView.setTextColor(parent.getContext().getResources().getColor(R.color.deep_black));
            // TextView.setTextSize(float) uses scaled pixels, so the 15 follows the user's font
            // scale.
            textView.setTextSize(15);
            holder.mFlowLayout.addView(textView, params);
        }
        return convertView;
    }

    /**
     * Both fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    static class ViewHolder {
        @BindView(R.id.txt_province_name)
        TextView mTxtProvinceName;
        @BindView(R.id.flow_city)
        FlowLayout mFlowLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
