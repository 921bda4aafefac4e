/*
 * Shows a list of sort options built from two parallel string arrays, marks the chosen one, and
 * broadcasts the choice locally. onCreateView binds the views, then initSortData builds the models
 * and attaches the adapter. A tapped row updates sortType, sends ACTION_SEL_EVENT with the sort id
 * and name, and redraws the list so getView highlights the row whose type equals sortType. The
 * put-away row sends the same action with a status flag instead, and sortType is the state shared
 * between the click listener and the adapter.
 */
package com.brivivo.app.cheok.business.filter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.model.filter.SortModel;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment {

    @BindView(R.id.sort_list_view)
    ListView sortListView;

    @BindView(R.id.layout_put_away)
    LinearLayout layoutPutAway;

    private Unbinder unbinder;
    /**
     * Type of the selected sort. It starts at 0, so an entry whose type parses to 0 is highlighted
     * before any tap.
     */
    private int sortType = 0;
    private List<SortModel> mSortModel;
    private SortAdapter mSortAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_view, null);
        // Binding has to come before initSortData, which uses sortListView.
        unbinder = ButterKnife.bind(this, view);
        initSortData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The superclass tears down the view first; unbind then nulls the view fields that were
        // bound in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initSortData() {
        mSortModel = new ArrayList<>();
        String[] screenSortName = getResources().getStringArray(R.array.screen_sort_name);
        String[] screenSortType = getResources().getStringArray(R.array.screen_sort_type);
        // Index i of the type array, parsed as an int, is the type for name i. A non-numeric entry
        // throws NumberFormatException.
        for (int i = 0; i < screenSortName.length; i++) {
            SortModel mModel = new SortModel();
            mModel.setmSortName(screenSortName[i]);
            mModel.setmSortType(Integer.parseInt(screenSortType[i]));
            mSortModel.add(mModel);
        }
        mSortAdapter = new SortAdapter();
        sortListView.setAdapter(mSortAdapter);
        mSortAdapter.notifyDataSetChanged();

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // report keys follow the order of the sort list entries
                String[] sortControlName = {"c_list_sort_default", "c_list_sort_pricehighest", "c_list_sort_pricelowest", "c_list_sort_mileage_short", "c_list_sort_releasetime"};
                // The report key is picked by list position. For example, tapping the third row
                // reports c_list_sort_pricelowest.
                ReportUtil.reportClick(sortControlName[position]);
                // getView compares each row against this value. The notifyDataSetChanged below
                // redraws the list with the new highlight.
                sortType = mSortModel.get(position).getmSortType();

                Intent intent = new Intent("ACTION_SEL_EVENT");
                // Listeners receive the sort type under EXTRA_CAR_SORT_ID and the display name
                // under EXTRA_CAR_SORT_NAME.
                intent.putExtra("EXTRA_CAR_SORT_ID", mSortModel.get(position).getmSortType());
                intent.putExtra("EXTRA_CAR_SORT_NAME", mSortModel.get(position).getmSortName());
                LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);

                mSortAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.layout_put_away)
    public void OnClickListener(View view) {
        Intent intent = new Intent("ACTION_SEL_EVENT");
        // Uses the same action as a sort choice, but carries only ACTION_SEL_EVENT_STATUS set to
        // true and no sort extras, so the two broadcasts differ only by their extras.
        intent.putExtra("ACTION_SEL_EVENT_STATUS", true);
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);
    }

    public class SortAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports an empty list until initSortData has created the model list.
            return mSortModel == null ? 0 : mSortModel.size();
        }

        @Override
        public Object getItem(int position) {
            return mSortModel == null ? null : mSortModel.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused. The holder kept in the view tag avoids
            // looking the child views up again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_sort, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.txtSortName.setText(mSortModel.get(position).getmSortName());
            // A row shows as selected, with the icon visible and red text, when its type equals
            // sortType. Every other row hides the icon and uses deep black, and this must be set
            // explicitly because reused rows keep their previous styling.
            if (mSortModel.get(position).getmSortType() == sortType) {
                holder.imgSelectStatus.setVisibility(View.VISIBLE);
                holder.txtSortName.setTextColor(getResources().getColor(R.color.red));
            } else {
                holder.imgSelectStatus.setVisibility(View.GONE);
                holder.txtSortName.setTextColor(getResources().getColor(R.color.deep_black));
            }

            return convertView;

        }

        /**
         * Holds a row's name text and selection icon, which ButterKnife.bind fills in the
         * constructor.
         */
        class ViewHolder {
            @BindView(R.id.txt_sort_name)
            TextView txtSortName;
            @BindView(R.id.img_select_status)
            ImageView imgSelectStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }
}
