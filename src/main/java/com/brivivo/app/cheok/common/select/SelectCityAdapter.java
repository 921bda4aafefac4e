/*
 * Feeds a list of regions to a ListView with one text row per region. Each row shows the region's
 * name, except that a Province in the first row is labelled "全部城市" ("all cities"). A null list
 * counts as empty for getCount and is replaced by an empty list in updateListView.
 */
package com.brivivo.app.cheok.common.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.model.TRegion;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends BaseAdapter {
    private List<TRegion> mCities;

    public SelectCityAdapter(    List<TRegion> cities) {
        this.mCities = cities;
    }


    public int getCount() {
        return mCities != null ? mCities.size() : 0;
    }


    public TRegion getItem(    int position) {
        // Unlike getCount, this has no null guard.
        return mCities.get(position);
    }


    public long getItemId(    int position) {
        return position;
    }


    public View getView(    int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // A recycled convertView is reused. A new row is inflated without a parent, so the
            // root's layout parameters from the XML are not applied.
            convertView = inflater.inflate(R.layout.item_selectcity, null);
        }
        TRegion city = mCities.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.location_city);
        // This pairs with SelectAddressPresenter putting the parent province at index 0, so
        // picking that row stands for the whole province.
        if (position == 0 && city.getFType().equals("Province"))
            name.setText("全部城市");
        else
            name.setText(city.getFName());
        return convertView;
    }

    public void updateListView(    List<TRegion> list) {
        if (list == null) {
            this.mCities = new ArrayList<>();
        } else {
            this.mCities = list;
        }

        // The list reference is replaced before notifying, so the ListView redraws from the new
        // data.
        notifyDataSetChanged();
    }
}
