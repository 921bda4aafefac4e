/*
 * Feeds a pinned-section ListView of regions, turning a list grouped by the first character of
 * each sort key into rows where each group is led by a header row. The constructor and
 * updateListView run handleData, which builds both the row list and a map from first character to
 * header position, and getItemViewType, getView and getPositionForSection all read that map. A
 * header row reuses the group's first TRegion object, so that object appears twice in a row.
 */
package com.brivivo.app.cheok.common.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.model.TRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表适配类
 */
public class CitySortAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {//分组Adapter

    private HashMap<Character, Integer> mHashMap; //首字母 -> 分组标题所在位置
    private List<TRegion> tRegions;
    private boolean isShowArrow = false;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PINNED = 1;

    public CitySortAdapter(List<TRegion> cities, boolean showAll) {
        List<TRegion> allArearegion = new ArrayList<>();
        if (cities != null) {
            // With showAll, a nationwide entry with server id and id -1 and sort key "*" goes
            // first, so it gets its own "*" header; a null list leaves both collections null.
            if (showAll) {
                TRegion item = new TRegion();
                item.setFServerID(-1);
                item.setFID(-1);
                item.setFName("全国");
                item.setSortKey("*");
                allArearegion.add(item);
            }
            allArearegion.addAll(cities);
            handleData(allArearegion);
        }
    }

    /**
     * 为每个首字母插入一个分组标题项，并记录标题项的位置
     *
     * @param tempList （已经排好序的原始list集合。）
     */
    private void handleData(List<TRegion> tempList) {
        tRegions = new ArrayList<>();
        mHashMap = new HashMap<>();
        for (int i = 0; i < tempList.size(); i++) {
            TRegion city = tempList.get(i);
            // 该首字母第一次出现时，先添加一个标题项，并记录其位置
            if (mHashMap.get(city.getSortKey().charAt(0)) == null) {
                tRegions.add(city);
                mHashMap.put(city.getSortKey().charAt(0), tRegions.size() - 1); //索引
            }
            tRegions.add(city);
        }
    }

    /**
     * 更新并刷新数据源
     */
    public void updateListView(List<TRegion> cities) {
        // The nationwide entry is added only by the constructor, not here; on null the old header
        // map is kept, but the count drops to 0.
        if (cities == null) {
            tRegions = new ArrayList<>();
        } else {
            handleData(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tRegions != null ? tRegions.size() : 0;
    }

    @Override
    public TRegion getItem(int position) {
        return tRegions == null ? null : tRegions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        //区分数据还是标题
        return viewType == TYPE_PINNED;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two TYPE_ constants, so ListView recycles header and row views separately.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_sort, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Headers show the sort key in catalog and hide the name; normal rows do the reverse.
        if (getItemViewType(position) == TYPE_PINNED) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(tRegions.get(position).getSortKey());
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.catalog.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        // Views are recycled, so the drawable is set on every branch; rows with server id -1, such
        // as the nationwide entry, never get the arrow.
        if (isShowArrow) {
            if (tRegions.get(position).getFServerID() != -1) {
                holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            } else {
                holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.tvContent.setText(tRegions.get(position).getFName());

        return convertView;
    }

    /**
     * The flag persists, so later plain refreshes keep the same arrow setting.
     */
    public void notifyDataSetChanged(boolean isShowArrow) {
        this.isShowArrow = isShowArrow;
        notifyDataSetChanged();
    }

    //吸顶式listview根据该方法判定是否为分组标题
    @Override
    public int getItemViewType(int position) {
        // 只有记录在mHashMap中的位置才是分组标题
        Character lastFirstChar = tRegions.get(position).getSortKey().charAt(0);
        // A position is a header only if it equals the stored index for its first character; in
        // the example above, position 2 (A) is pinned and position 3 (A again) is not.
        return mHashMap.get(lastFirstChar) == null || mHashMap.get(lastFirstChar) != position ? TYPE_NORMAL : TYPE_PINNED;
    }

    /**
     * Returns the header row index for a letter, so 'A' gives 2 in the example above, or -1 if the
     * letter has no group or no data was ever loaded.
     */
    public int getPositionForSection(char section) {
        if (mHashMap != null) {
            return mHashMap.get(section) != null ? mHashMap.get(section) : -1;
        }
        return -1;
    }

    static class ViewHolder {
        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.location_city)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
