/*
 * Shows a province and city picker whose list header holds the current location, recently used
 * cities and hot cities. An AddressSelectPresenter supplies the data through the AddressSelectView
 * callbacks: the sorted region list, the recent and hot grids, and the location state. A tap on a
 * city records it as recently searched, returns it to the calling activity as the result, and
 * closes the page. A tap on an ordinary province is passed to the host BusProvincesActivity
 * instead. Four integer flags from the intent or arguments hide the location, recent and hot
 * sections, and choose whether the full province list is shown.
 */
package com.brivivo.app.cheok.common.select;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.GpsHelper;
import com.brivivo.app.cheok.common.util.SelectCityManager;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.permission.PermissionUtil;
import com.brivivo.app.cheok.common.view.CitySelectView;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.model.TRegion;

import java.util.List;

public class ProvinceSelectFragment extends BaseFragment implements AddressSelectView, AdapterView.OnItemClickListener {

    /**
     * FID of the city last tapped in a grid, compared in CityAdapter.getView to highlight that
     * cell. It stays -1 until a grid tap happens.
     */
    private int cityId = -1;
    private CitySortAdapter adapter;
    private AddressSelectPresenter presenter;
    @BindView(R.id.lv_city)
    PinnedSectionListView lvCity;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.slidebar)
    CitySelectView slidebar;

    private Unbinder unbinder;
    /**
     * Header view inflated in initView and added above the province list in showAddressList.
     */
    private View view;
    private SimpleGridView recentGridView;
    private SimpleGridView hotCityGridView;
    private TextView txtLocationTitle;
    private LinearLayout layoutRecent;
    private LinearLayout layoutHotTitle;
    private LinearLayout mLayoutLocation;
    private TextView locationCity;
    private ImageView imgLocation;
    private CityAdapter recentCityAdapter, mCityAdapter;
    /**
     * Each flag is 1 to hide its section. Values are read from extras that default to 0 (shown).
     */
    private  int isHideLocation, isHideRecent, isHideHot, isHideAllProvince;
    /**
     * Set only inside the location callbacks on the UI thread. It decides whether tapping the
     * location text returns the located city or retries locating.
     */
    private boolean locationSuccess = false;

    /**
     * setIntent fills the flag fields first, so the arguments Bundle carries the intent's values.
     * The fragment can then rebuild them in onCreateView after being recreated without the intent.
     */
    public static ProvinceSelectFragment getInstance(Intent intent) {
        ProvinceSelectFragment fragment = new ProvinceSelectFragment();
        fragment.setIntent(intent);
        Bundle args = new Bundle();
        args.putInt("EXTRA_HIDE_LOCATION", fragment.isHideLocation);
        args.putInt("EXTRA_HIDE_RECENT", fragment.isHideRecent);
        args.putInt("EXTRA_HIDE_HOT", fragment.isHideHot);
        args.putInt("EXTRA_HIDE_ALL_PROVINCE", fragment.isHideAllProvince);
        fragment.setArguments(args);
        return fragment;
    }
    private void setIntent(Intent intent){
        isHideLocation = intent.getIntExtra("EXTRA_HIDE_LOCATION", 0);
        isHideRecent = intent.getIntExtra("EXTRA_HIDE_RECENT", 0);
        isHideHot = intent.getIntExtra("EXTRA_HIDE_HOT", 0);
        isHideAllProvince = intent.getIntExtra("EXTRA_HIDE_ALL_PROVINCE", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selectprovince, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Reloads the flags from the arguments, wrapping the Bundle in an Intent so setIntent
            // can read it with the same keys and defaults.
            setIntent(new Intent().putExtras(getArguments()));
        }
        // The presenter must exist before initView, which calls it to fill the lists.
        presenter = new AddressSelectPresenter(this);
        initView();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Inflated with a null parent because it becomes a ListView header rather than a child of
        // the fragment layout.
        view = LayoutInflater.from(getBaseCompatActivity()).inflate(R.layout.hot_city_head_view, null);
        // 定位
        txtLocationTitle = (TextView) view.findViewById(R.id.txt_location_title);
        mLayoutLocation = (LinearLayout) view.findViewById(R.id.layout_location);
        locationCity = (TextView) view.findViewById(R.id.txt_location_state);
        imgLocation = (ImageView) view.findViewById(R.id.img_location);
        // 最近访问
        recentGridView = (SimpleGridView) view.findViewById(R.id.recent_city_gridview);
        layoutRecent = (LinearLayout) view.findViewById(R.id.layout_recent_title);
        // 热门城市
        hotCityGridView = (SimpleGridView) view.findViewById(R.id.hot_city_gridview);
        layoutHotTitle = (LinearLayout) view.findViewById(R.id.layout_hot_title);

        // showAddressList comes back into showAddressList(List), which needs the header view
        // already inflated above because it adds that view to lvCity.
        presenter.showAddressList();
        presenter.showRecentCities();
        presenter.showHotCities();
        // 热门城市和最近访问城市
        hotCityGridView.setOnItemClickListener(this);
        recentGridView.setOnItemClickListener(this);
        // 定位
        locationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationSuccess) {
                    returnCityData(presenter.getLocationNow());
                }else {
                    if (!GpsHelper.isGpsEnable(getBaseCompatActivity())) {
                        GpsHelper.openGpsSettingPage(getBaseCompatActivity());
                    }else{
                        getLocation();
                    }
                }
            }
        });
        // 索引
        slidebar.setTextView(dialog);
        slidebar.setOnTouchingLetterChangedListener(new CitySelectView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The list header sits at list position 0, so adapter index i is list position i +
                // 1. A letter whose section starts at adapter index 5 scrolls the list to position
                // 6.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvCity.setSelection(position + 1);
                }
            }
        });
        // 列表点击
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by one for the same header, so position - 1 is the adapter
                // index.
                if (position == 0)//点击的是头布局，没有动作
                    return;
                if (adapter.getItemViewType(position - 1) == 1)//点击的是Header，放弃
                    return;
                TRegion nowCity = adapter.getItem(position - 1);
                // A region whose FID is -1 is returned to the caller at once. Any other region is
                // handed to the host activity's onProvinceSelect, and only when the host is a
                // BusProvincesActivity.
                if (nowCity.getFID() == -1) {
                    returnCityData(nowCity);
                }else {
                    if (getBaseCompatActivity() != null && getBaseCompatActivity() instanceof BusProvincesActivity) {
                        ((BusProvincesActivity) getBaseCompatActivity()).onProvinceSelect(nowCity);
                    }
                }
            }
        });
        lvCity.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change, while the fragment is attached, asks the host activity
                // to remove its model fragment.
                if (isAdded()){
                    ((BusProvincesActivity) getBaseCompatActivity()).removeModelFragment();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Applied after the presenter's show calls in this method, so results delivered during
        // those calls are overridden by the hide flags.
        if ( isHideLocation == 1) {
            txtLocationTitle.setVisibility(View.GONE);
            mLayoutLocation.setVisibility(View.GONE);
        }
        if (isHideRecent == 1) {
            layoutRecent.setVisibility(View.GONE);
        }
        if (isHideHot == 1) {
            layoutHotTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Locates automatically only when both location permissions are already granted. No
        // permission prompt appears here; the prompt comes from tapping the location text.
        if (PermissionUtil.hasPermissions(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (presenter != null){
                presenter.getLocation();
            }
        }
    }
    private void getLocation(){
        PermissionUtil.getInstance().checkLocationPermission(getBaseCompatActivity(), new PermissionUtil.OnPermissionGrantedCallback() {
            @Override
            public void onGranted() {
                presenter.getLocation();

            }
        });
    }

    /**
     * 关闭页面，返回选择的城市和区县
     *
     * @param nowCity 被选择的城市
     */
    private void returnCityData(TRegion nowCity) {
        // Stores the chosen region's FID in the recent searches before returning it as the result.
        SelectCityManager.getInstance().saveOrUpdateSearchCity(nowCity.getFID());
        Intent intent = new Intent();
        intent.putExtra("data", nowCity);
        //直辖市可直接选择
        if ("北京".equals(nowCity.getFName()) || "天津".equals(nowCity.getFName())
                || "上海".equals(nowCity.getFName()) || "重庆".equals(nowCity.getFName())) {
            intent.putExtra("city", StaticDataHelper.getInstance()
                    .getCitiesByfparentserverid(nowCity.getFServerID()));

        } else {
            if ("City".equals(nowCity.getFType())) {
                intent.putExtra("city", nowCity);
            }
        }
        getBaseCompatActivity().setResult(Activity.RESULT_OK, intent);
        getBaseCompatActivity().finish();
        getBaseCompatActivity().overridePendingTransition(R.anim.slide_none, R.anim.slide_bottom_out);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so lvCity, dialog and slidebar
        // are null after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showAddressList(List<TRegion> sortCityList) {
        slidebar.setProvinceList(sortCityList);
        // The adapter's second argument is true unless the "all provinces" section was hidden by
        // its flag.
        adapter = new CitySortAdapter(sortCityList, isHideAllProvince == 0);
        // The header is added before setAdapter, as older ListView versions require.
        lvCity.addHeaderView(view);
        lvCity.setAdapter(adapter);

    }

    @Override
    public void showHotCityList(List<TRegion> hotCityList) {
        // A null or empty list hides the section title, and no adapter is set on the grid.
        if (hotCityList != null && hotCityList.size() > 0) {
            layoutHotTitle.setVisibility(View.VISIBLE);
            mCityAdapter = new CityAdapter(hotCityList);
            hotCityGridView.setAdapter(mCityAdapter);
        } else {
            layoutHotTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void showRecentCityList(List<TRegion> recentCityList) {
        if (recentCityList != null && recentCityList.size() > 0) {
            layoutRecent.setVisibility(View.VISIBLE);
            recentCityAdapter = new CityAdapter(recentCityList);
            recentGridView.setAdapter(recentCityAdapter);

        } else {
            layoutRecent.setVisibility(View.GONE);
        }

    }

    @Override
    public void showInLocation() {
        // The location callbacks may arrive off the main thread, so UI work is posted with
        // runOnUiThread. The isAdded check keeps getBaseCompatActivity() and getResources() from
        // running on a detached fragment.
        if (isAdded()){
            getBaseCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgLocation.setBackgroundResource(R.drawable.city_locationno);
                    locationCity.setTextColor(getResources().getColor(R.color.light_black));
                    locationCity.setText("正在获取所在地....");
                }
            });

        }
    }

    @Override
    public void setLocationError(final String errMsg) {
        if (isAdded()){
            getBaseCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    locationSuccess = false;
                    imgLocation.setBackgroundResource(R.drawable.city_locationno);
                    locationCity.setTextColor(getResources().getColor(R.color.light_black));
                    SpannableString spannableString = new SpannableString(errMsg);
                    // Colors red the text from the first "设" up to and including the first "置".
                    if (errMsg.contains("设")) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),
                                errMsg.indexOf("设"), errMsg.indexOf("置") + 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    locationCity.setText(spannableString);
                }
            });

        }
    }

    @Override
    public void setLocationSuccess(final String cityName) {
        if (isAdded()){
            getBaseCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    locationSuccess = true;
                    imgLocation.setBackgroundResource(R.drawable.city_location);
                    locationCity.setTextColor(getResources().getColor(R.color.deep_black));
                    locationCity.setText(cityName);
                }
            });

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Serves both grids registered in initView. parent.getId() tells the recent grid from the
        // hot grid.
        if (parent.getAdapter() != null) {
            TRegion nowCity = (TRegion) parent.getItemAtPosition(position);
            // Setting cityId before notifyDataSetChanged lets the redrawn grid show the tapped
            // cell highlighted. Only the grid that was tapped is refreshed.
            cityId = nowCity.getFID();

            if (parent.getId() == R.id.recent_city_gridview) {
                recentCityAdapter.notifyDataSetChanged();
            } else if (parent.getId() == R.id.hot_city_gridview) {
                mCityAdapter.notifyDataSetChanged();
            }
            returnCityData(nowCity);

        }
    }


    /**
     * Backs the recent and hot city grids. Each cell shows a region's name and is highlighted when
     * its FID equals the fragment's cityId.
     */
    public class CityAdapter extends BaseAdapter {
        private List<TRegion> cityList;

        public CityAdapter(List<TRegion> cityList) {
            this.cityList = cityList;
        }

        @Override
        public int getCount() {
            return cityList != null ? cityList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return cityList == null ? null : cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so the row id passed to click listeners carries no
            // information; the clicked item is read by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells reuse the ViewHolder kept in the view tag, so the layout and the view
            // lookup happen once per new cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.txtHotCity.setText(cityList.get(position).getFName());
            // The colors and background are set in both branches because a recycled cell may still
            // carry the highlight from an earlier position.
            if (cityList.get(position).getFID() == cityId) {
                holder.txtHotCity.setTextColor(getResources().getColor(R.color.red));
                holder.txtHotCity.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_press));

            } else {
                holder.txtHotCity.setTextColor(getResources().getColor(R.color.black));
                holder.txtHotCity.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_normal));
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.txt_hot_city)
            TextView txtHotCity;

            ViewHolder(View view) {
                // Fills txtHotCity from the cell view through the matching ViewBinding class.
                ButterKnife.bind(this, view);
            }


        }
    }
}
