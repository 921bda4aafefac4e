/*
 * Shows a single-choice list of car types built from two parallel string resources, and returns
 * the chosen type to the caller as an activity result. onCreate reads the preselected id from the
 * "type" extra, then initSortData fills mSortModel and attaches CarTypeAdapter, which marks the
 * row whose id equals typeId. A tap on any row except position 1 stores that row's id, sets
 * RESULT_OK with the id and name, and finishes. The adapter and the click listener share
 * mSortModel and typeId with the activity, and the adapter reports zero rows until initSortData
 * has filled the list.
 */
package com.brivivo.app.cheok.business.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.model.filter.CarRestModel;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The router supplies the "type" parameter as an int extra, which onCreate reads into typeId.
 */
@Router(value = "busi/car_rest_type/select", intParams = "type")
public class CarRestTypeActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarTypeAdapter mCarTypeAdapter;
    @BindView(R.id.list_view)
    ListView mListView;
    private List<CarRestModel> mSortModel;
    /**
     * Id of the currently chosen type, which is 0 when the launching intent has no "type" extra;
     * if no entry has this id, no row shows the marker.
     */
    private int typeId = 0;

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 511, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        // Binding must follow setContentView so mListView can be found, and must come before
        // initSortData, which uses it.
        ButterKnife.bind(this);
        this.typeId = getIntent().getIntExtra("type", 0);
        initSortData();
    }

    private void initSortData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSortModel = new ArrayList<>();
        // Names and ids are paired by index, so the id array needs at least as many entries as the
        // name array, and each id must parse as an int or parseInt throws NumberFormatException.
        String[] screenCarType = getResources().getStringArray(R.array.screen_car_type);
        String[] screenCarTypeId = getResources().getStringArray(R.array.screen_car_type_id);
        for (int i = 0; i < screenCarType.length; i++) {
            CarRestModel carRestModel = new CarRestModel();
            carRestModel.setTypeName(screenCarType[i]);
            carRestModel.setTypeId(Integer.parseInt(screenCarTypeId[i]));
            this.mSortModel.add(carRestModel);
        }
        this.mCarTypeAdapter = new CarTypeAdapter();
        this.mListView.setAdapter(this.mCarTypeAdapter);
        this.mCarTypeAdapter.notifyDataSetChanged();
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 513, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // the row at position 1 cannot be selected
                if (position == 1) {
                    return;
                }
                // Updating typeId and refreshing the adapter moves the marker to the tapped row
                // before the activity closes.
                CarRestTypeActivity.this.typeId = CarRestTypeActivity.this.mSortModel.get(position).getTypeId();
                CarRestTypeActivity.this.mCarTypeAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_CAR_RESET_TYPE_ID", CarRestTypeActivity.this.typeId);
                intent.putExtra("EXTRA_CAR_RESET_TYPE", CarRestTypeActivity.this.mSortModel.get(position).getTypeName());
                // -1 is Activity.RESULT_OK, and the caller reads the id and name under the two
                // EXTRA_CAR_RESET_ keys.
                CarRestTypeActivity.this.setResult(-1, intent);
                CarRestTypeActivity.this.finish();
            }
        });
    }

    class CarTypeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Every row reports id 0, so the id argument passed to onItemClick carries nothing useful
         * and the listener uses position instead.
         */
        public long getItemId(int position) {
            return 0;
        }

        CarTypeAdapter() {
        }

        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 514, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // Zero rows until initSortData has built the list.
            if (CarRestTypeActivity.this.mSortModel != null) {
                return CarRestTypeActivity.this.mSortModel.size();
            }
            return 0;
        }

        public Object getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 515, new Class[]{Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            if (CarRestTypeActivity.this.mSortModel == null) {
                return null;
            }
            return CarRestTypeActivity.this.mSortModel.get(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 516, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            ViewHolder viewHolder;
            if (convertView == null) {
                // A new row gets a ViewHolder stored as the view's tag, and a recycled row reuses
                // it, which avoids repeating the view lookups.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_sort, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Position 1 gets a lighter background, matching the click listener that ignores taps
            // on that row.
            if (position == 1) {
                convertView.setBackgroundResource(R.color.light_white);
            } else {
                convertView.setBackgroundResource(R.color.white);
            }
            viewHolder.txtSortName.setText(CarRestTypeActivity.this.mSortModel.get(position).getTypeName());
            // A recycled row may still carry the previous row's marker state, so both branches set
            // the visibility and text colour explicitly.
            if (CarRestTypeActivity.this.mSortModel.get(position).getTypeId() == CarRestTypeActivity.this.typeId) {
                viewHolder.imgSelectStatus.setVisibility(View.VISIBLE);
                viewHolder.txtSortName.setTextColor(CarRestTypeActivity.this.getResources().getColor(R.color.red));
            } else {
                viewHolder.imgSelectStatus.setVisibility(View.GONE);
                viewHolder.txtSortName.setTextColor(CarRestTypeActivity.this.getResources().getColor(R.color.deep_black));
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.img_select_status)
            ImageView imgSelectStatus;
            @BindView(R.id.txt_sort_name)
            TextView txtSortName;

            /**
             * ButterKnife fills imgSelectStatus and txtSortName from the row view and throws if
             * either is missing.
             */
            ViewHolder(View contentView) {
                ButterKnife.bind(this, contentView);
            }
        }
    }
}
