/*
 * Shows the car styles of one car model as a list grouped by year under pinned year headers, next
 * to a list of emission values that filters it, and returns the chosen brand, model and style.
 * onCreate binds the views and sets the title, then initData reads the brand, model and type ids
 * from the launching intent and looks up the brand and model through StaticDataHelper.
 * buildModelMap then loads and groups all styles, and buildEmissionData fills the emission list.
 * Both adapters read the activity's shared fields, so each change to mCarStyles,
 * firstModelTypeMap, checkEmisString or currentStyleID is followed by notifyDataSetChanged.
 * Picking a style finishes this screen and hands the result intent to AppManager together with
 * BrandSleActivity.class.
 */
package com.brivivo.app.cheok.common.select;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.car.TBrand;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.cheok.model.car.TCarStyle;
import com.brivivo.app.commonlib.util.AppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarStyleSelActivity extends BaseActivity {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int SELECT_CAR_BMS_NEW = 2;

    private int currentBrandID;

    private int currentModelID;

    @BindView(R.id.toolbar)
    TitleBar mViewTitleBar;

    @BindView(R.id.plv_car_style)
    PinnedSectionListView plvCarStyle;

    /**
     * Id of the highlighted style, where -1 means no style is selected; clicking the selected
     * style again resets it to -1.
     */
    private int currentStyleID = -1;

    private int style = 0;

    /**
     * Catalog type passed with every StaticDataHelper lookup; it defaults to 1 when the intent
     * lacks EXTRA_BRAND_TYPE.
     */
    private int type;

    private TBrand mTBrand;

    private TCarModel mCarModel;

    //车型集合
    private List<TCarStyle> mCarStyles;

    private CarStylePinnedSectionListAdapter mCarStylePinnedSectionListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A registered patch takes over onCreate entirely, including the super call and the view
        // binding.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 929, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_style_sel);
        // Binding must come before the title change below, which would otherwise reach a null
        // title bar.
        ButterKnife.bind(this);

        // The title depends on the EXTRA_SELECT_BRAND_USE_DJB flag; without that flag the default
        // title is shown.
        if (getIntent().getBooleanExtra("EXTRA_SELECT_BRAND_USE_DJB", false)) {
            mViewTitleBar.setTitleText("选择预订车型");
        } else {
            mViewTitleBar.setTitleText("选择车型");
        }

        initData();

    }

    /**
     * Order matters here. The helper must be set before either build step. buildModelMap must also
     * fill mCarStyles and firstModelTypeMap before the style adapter is attached, because getCount
     * and getItemViewType read them at once.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mStaticDataHelper = StaticDataHelper.getInstance();
        // Missing ids default to 0 and are passed to the lookups unchanged.
        currentBrandID = getIntent().getIntExtra("EXTRA_BRAND_ID", 0);
        currentModelID = getIntent().getIntExtra("EXTRA_CAR_MODEL_ID", 0);
        style = getIntent().getIntExtra("EXTRA_SELECT_BRAND", 0);

        type = getIntent().getIntExtra("EXTRA_BRAND_TYPE", 1);
        mCarModel = mStaticDataHelper.findCarModelByID(currentModelID, type);

        mTBrand = mStaticDataHelper.findBrandByID(currentBrandID, type);

        buildModelMap();

        buildEmissionData();

        mCarStylePinnedSectionListAdapter = new CarStylePinnedSectionListAdapter();


        plvCarStyle.setAdapter(mCarStylePinnedSectionListAdapter);

        plvCarStyle.setShadowVisible(false);

        plvCarStyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Robust 热修复补丁入口
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 934, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }

                // Year header rows are ignored; only real style rows can be chosen.
                if (mCarStylePinnedSectionListAdapter.getItemViewType(position) != CarStylePinnedSectionListAdapter.TYPE_PINNED) {
                    TCarStyle item = mCarStylePinnedSectionListAdapter.getItem(position);
                    // Choosing a new style builds the result intent and leaves at once; tapping
                    // the style that is already selected only clears the selection.
                    if (currentStyleID != item.getFID()) {
                        currentStyleID = item.getFID();


                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_BRAND_ID", currentBrandID);
                        intent.putExtra("EXTRA_CAR_MODEL_ID", currentModelID);
                        intent.putExtra("EXTRA_CAR_STYLE_ID", currentStyleID);
                        intent.putExtra("EXTRA_BRAND_NAME", mTBrand.getFName()); // 车辆品牌名称
                        intent.putExtra("EXTRA_CAR_MODEL_NAME", mCarModel.getFName()); // 车辆车型名称
                        intent.putExtra("EXTRA_CAR_STYLE_NAME", item.getFName()); // 车辆车款名称
                        // The summary text joins the brand, model and style names with single
                        // spaces; for example, brand X, model Y and style Z give "X Y Z".
                        intent.putExtra("EXTRA_CAR_INFO", mTBrand.getFName() + " " + mCarModel.getFName() + " " + item.getFName());

                        // This screen finishes first, then the intent is handed to AppManager with
                        // BrandSleActivity.class.
                        finish();
                        AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
                    } else {
                        currentStyleID = -1;
                    }
                    // Redraws the rows so the grey highlight follows currentStyleID.
                    mCarStylePinnedSectionListAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Emission value whose row is highlighted. It starts as the label of the synthetic first row,
     * so that row is highlighted when the screen opens.
     */
    private String checkEmisString = "全部";

    /**
     * Maps a year to the index of its header row in the grouped mCarStyles; both grouping methods
     * rebuild it, and getItemViewType reads it.
     */
    private HashMap<String,Integer> firstModelTypeMap;

    /**
     * Rows of the emission list: a synthetic first entry that stands for all emissions, followed
     * by the entries found for the model.
     */
    private List<TCarStyle> mTCarEmission;

    private StaticDataHelper mStaticDataHelper;

    @BindView(R.id.plv_car_emission)
    ListView mEmissionListView;

    private MyEmissionAdapter mMyEmissionAdapter;

    private void buildEmissionData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This placeholder carries only an emission label; the click handler treats it as show-all
        // because of its position 0, not because of its value.
        TCarStyle tCarStyle = new TCarStyle();
        tCarStyle.setFEmission("全部");

        mTCarEmission = new ArrayList<>();
        mTCarEmission.add(tCarStyle);

        List<TCarStyle> tCarStyles = mStaticDataHelper.findCarEmissionByModelID(currentModelID,type);
        mTCarEmission.addAll(tCarStyles);


        mMyEmissionAdapter = new MyEmissionAdapter();
        mEmissionListView.setAdapter(mMyEmissionAdapter);
        mMyEmissionAdapter.notifyDataSetChanged();

        //listview的监听
        mEmissionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Robust 热修复补丁入口
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 935, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }

                // The selected label drives the highlight in MyEmissionAdapter.getView.
                checkEmisString = mTCarEmission.get(position).getFEmission();
                //刷新
                mMyEmissionAdapter.notifyDataSetChanged();

                //去查找车型信息
                if (position == 0) {
                    // Row 0 reloads every style of the model; any other row loads only the styles
                    // with that emission.
                    mCarStyles = mStaticDataHelper.findCarStylesByModelID(currentModelID,type);

                } else {
                    mCarStyles = mStaticDataHelper.findCarStylesByEmission(currentModelID,mTCarEmission.get(position).getFEmission(),type);
                }

                // The newly loaded list is flat, so it must be regrouped by year before the style
                // adapter redraws.
                buildEmissModelMap();

                mCarStylePinnedSectionListAdapter.notifyDataSetChanged();
            }
        });

    }

    /*
    构建车型集合
     */
    private void buildEmissModelMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The map is reset before grouping, so an empty or null result leaves mCarStyles as it is,
        // with an empty map.
        firstModelTypeMap = new HashMap<>();
        List<TCarStyle> list;
        if (mCarStyles != null && mCarStyles.size() > 0) {
            list = new ArrayList<>();
            TCarStyle me;
            for (int i = 0; i < mCarStyles.size(); i++) {
                me = mCarStyles.get(i);
                // The first style of each year is added twice, once as the header row and once as
                // a normal row. For example, styles A and B of 2019 and C of 2020 become A, A, B,
                // C, C, with 2019 mapped to 0 and 2020 mapped to 3.
                if (firstModelTypeMap.get(me.getFYear()) == null) {
                    list.add(me);
                    firstModelTypeMap.put(me.getFYear(), list.size() - 1);
                }

                list.add(me);
            }
            // Replaces the flat list, so the adapter's positions now include the header rows.
            mCarStyles = list;

        }
    }

    /**
     * 构建车型集合
     */
    private void buildModelMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same year grouping as buildEmissModelMap, but over all styles of the model.
        firstModelTypeMap = new HashMap<>();
        List<TCarStyle> list;
        mCarStyles = mStaticDataHelper.findCarStylesByModelID(currentModelID, type);
        // A null lookup result becomes an empty list, so the adapters show nothing instead of
        // failing.
        if (mCarStyles == null) {
            mCarStyles=new ArrayList<>();
        }
        if (mCarStyles != null) {
            list = new ArrayList<>();
            TCarStyle me;
            for (int i = 0; i < mCarStyles.size(); i++) {
                me = mCarStyles.get(i);
                if (firstModelTypeMap.get(me.getFYear()) == null) {
                    list.add(me);
                    firstModelTypeMap.put(me.getFYear(), list.size() - 1);
                }

                list.add(me);
            }
            mCarStyles = list;
        } else {

            Intent intent = new Intent();
            intent.putExtra("EXTRA_BRAND_ID", currentBrandID);
            intent.putExtra("EXTRA_CAR_MODEL_ID", currentModelID);
            intent.putExtra("EXTRA_CAR_STYLE_ID", currentStyleID);
            intent.putExtra("EXTRA_BRAND_NAME", mTBrand.getFName()); // 车辆品牌名称
            intent.putExtra("EXTRA_CAR_MODEL_NAME", mCarModel.getFName()); // 车辆车型名称
            intent.putExtra("EXTRA_CAR_STYLE_NAME", ""); // 车辆车款名称
            intent.putExtra("EXTRA_CAR_INFO", mTBrand.getFName() + " " + mCarModel.getFName());
            finish();
            AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
        }
    }

    /**
     * Presents the grouped mCarStyles; a row is a header exactly when its position equals the
     * index stored for its year in firstModelTypeMap.
     */
    private class CarStylePinnedSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_PINNED = 1;
        // Robust 热修复补丁入口
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 某年份的第一项作为吸顶的年份标题，返回 TYPE_PINNED，其余返回 TYPE_NORMAL。
         *
         * @param position 表示索引位置
         */
        @Override
        public int getItemViewType(int position) {
            // When a patch is registered, its result replaces the computed view type; the other
            // adapter methods follow the same pattern.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 936, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            // With the grouped list A, A, B, C, C, position 0 finds 2019 mapped to 0 and is a
            // header, while position 1 also finds 0 and is a normal row.
            String fYear = getItem(position).getFYear();
            Integer integer = firstModelTypeMap.get(fYear);
            return ((integer != null) && (integer == position)) ? TYPE_PINNED : TYPE_NORMAL;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 937, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            // The count includes the header rows, since they are entries in mCarStyles.
            return mCarStyles != null ? mCarStyles.size() : 0;
        }

        @Override
        public TCarStyle getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 938, new Class[]{Integer.TYPE}, TCarStyle.class);
            if (result.isSupported) {
                return (TCarStyle) result.result;
            }

            // Positions refer to the grouped list, header rows included.
            return mCarStyles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, matching TYPE_NORMAL and TYPE_PINNED, so the list recycles header
            // views and style views separately.
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int position) {
            return position == TYPE_PINNED;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 939, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            ViewHolder viewHolder;
            // A recycled row carries in its tag the holder set when it was inflated.
            if (view != null) {
                viewHolder = (ViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(CarStyleSelActivity.this).inflate(R.layout.lv_item_car_style_sel, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }

            TCarStyle item = getItem(i);
            // Header rows show only the year label and hide the style frame; style rows do the
            // reverse.
            if (getItemViewType(i) == TYPE_PINNED) {
                viewHolder.alpha.setVisibility(View.VISIBLE);
                viewHolder.flData.setVisibility(View.GONE);

            } else {
                // The selected style gets the grey background and all other style rows get white;
                // the color is set again on each call because rows are recycled.
                if (item.getFID() == currentStyleID) {
                    view.setBackgroundColor(Color.parseColor("#E5E5E5"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }


                viewHolder.alpha.setVisibility(View.GONE);
                viewHolder.flData.setVisibility(View.VISIBLE);

            }
            // Both labels are filled for every row, and visibility decides which one shows.
            viewHolder.tvDataShow.setText(item.getFName());

            viewHolder.alpha.setText(item.getFYear());
            return view;
        }
    }

    /**
     * Holder for car-style rows; ButterKnife fills its fields through the matching generated
     * binding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_data_show)
        TextView tvDataShow;

        @BindView(R.id.alpha)
        TextView alpha;

        @BindView(R.id.fl_data)
        FrameLayout flData;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Adapter for the emission list; it reads mTCarEmission and checkEmisString from the activity.
     */
    public class MyEmissionAdapter extends BaseAdapter {
        // Robust 热修复补丁入口
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 940, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            return mTCarEmission != null ? mTCarEmission.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 941, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return (Object) result.result;
            }

            return mTCarEmission == null ? null : mTCarEmission.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 942, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_car_emission_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mItemCarEmission.setText(mTCarEmission.get(position).getFEmission().toString());

            // A row is highlighted when its label equals checkEmisString, so the synthetic first
            // row stays highlighted until another emission is picked.
            if (checkEmisString.equals(mTCarEmission.get(position).getFEmission())) {
                viewHolder.mItemCarEmission.setBackgroundColor(Color.parseColor("#E5E5E5"));
            } else {
                viewHolder.mItemCarEmission.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            return convertView;
        }

        /**
         * Holder for emission rows, bound through its generated binding class.
         */
        class ViewHolder {
            @BindView(R.id.item_car_emission)
            TextView mItemCarEmission;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
