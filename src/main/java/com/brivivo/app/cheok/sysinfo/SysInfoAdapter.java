/*
 * Feeds a ListView with one row per SysInfoModel, showing its title in the platform's one-line
 * list layout. The list is held by reference, so rows follow whatever the caller's list holds when
 * the view refreshes.
 */
package com.brivivo.app.cheok.sysinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 系统信息列表适配器：每项显示一个标题
 */
public class SysInfoAdapter extends BaseAdapter {

    private List<SysInfoModel> mSysInfoModels;

    public SysInfoAdapter(List<SysInfoModel> sysInfoModels) {
        this.mSysInfoModels = sysInfoModels;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mSysInfoModels != null ? mSysInfoModels.size() : 0;
    }

    @Override
    public SysInfoModel getItem(int position) {
        return mSysInfoModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled view; a reused row just has its text
        // replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mSysInfoModels.get(position).getTitle());
        return convertView;
    }
}
