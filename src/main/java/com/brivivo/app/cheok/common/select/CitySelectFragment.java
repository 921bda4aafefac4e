/*
 * Lists the cities of one province and returns the chosen city to the host activity. getInstance
 * packs the province and an int hide-all-city flag into the arguments. onCreateView unpacks them
 * and asks SelectAddressPresenter for the list. The presenter answers through showAddressList,
 * which creates the adapter, and through updateAddressList, which refills it. Outside callers pass
 * search text into afterTextChanged. A tap on a row sets RESULT_OK with the city and the province,
 * then closes the activity.
 */
package com.brivivo.app.cheok.common.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.SelectCityManager;
import com.brivivo.app.cheok.model.TRegion;

import java.util.List;

/**
 *    @describe 搜索城市
 */
public class CitySelectFragment extends BaseFragment implements SelectAddressView {
    @BindView(R.id.txt_city_province)
    TextView mTxtCityProvince;
    @BindView(R.id.lv_city)
    ListView lvCity;
    private SelectAddressPresenter mProvincePresenter;

    private SelectCityAdapter adapter;
    /**
     * This flag is passed unchanged to the presenter; it is 0 when the argument is absent.
     */
    private int isHideAllCity;
    private TRegion province;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created with this fragment as its view, so its answers arrive through
        // showAddressList and updateAddressList.
        mProvincePresenter = new SelectAddressPresenter(this);
        if (getArguments() != null) {
            province = getArguments().getParcelable("object");
            isHideAllCity = getArguments().getInt("EXTRA_HIDE_ALL_CITY", 0);
            mProvincePresenter.showAddressList(province, isHideAllCity);
        }
        // initView reads province, so it runs after the arguments have been unpacked.
        initView();
    
        return view;
    }
    
    /**
     * This is the factory that builds the arguments onCreateView expects, under the keys "object"
     * and "EXTRA_HIDE_ALL_CITY".
     */
    public static CitySelectFragment getInstance(TRegion object, int isHideAllCity){
        CitySelectFragment fragment = new CitySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("object", object);
        bundle.putInt("EXTRA_HIDE_ALL_CITY", isHideAllCity);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    private void initView() {
        mTxtCityProvince.setText(province.getFName());
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter read here is the one last created by showAddressList.
                SelectCityManager.getInstance().saveOrUpdateSearchCity(adapter.getItem(position).getFID());
                Intent intent = new Intent();
                intent.putExtra("data", adapter.getItem(position));
                intent.putExtra("city", adapter.getItem(position));
                intent.putExtra("province", province);
                // The result carries the city under both "data" and "city", plus the province, so
                // the caller gets both levels.
                getBaseCompatActivity().setResult(Activity.RESULT_OK, intent);
                getBaseCompatActivity().finish();
                getBaseCompatActivity().overridePendingTransition(R.anim.slide_none, R.anim.slide_bottom_out);
            }
        });
    
        
    }
    
    /**
     * The text is forwarded to the presenter, which reports back through updateAddressList.
     */
    public void afterTextChanged(String str) {
        mProvincePresenter.updateAddressList(str);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void showAddressList(List<TRegion> data) {
        // Each call replaces the adapter, whereas updateAddressList reuses the existing one.
        adapter = new SelectCityAdapter(data);
        lvCity.setAdapter(adapter);
    }
    
    @Override
    public void updateAddressList(List<TRegion> data) {
        adapter.updateListView(data);
        // Scrolls back to the first row so the new results start at the top.
        lvCity.setSelection(0);
    }
}
