/*
 * Filters an in-memory list of cities as the user types and shows the matches in a pinned-section
 * list. onCreate binds the views and then runs initData, which loads every city from
 * StaticDataHelper into the adapter and attaches a text watcher. Each edit calls search and pushes
 * the result into the adapter, or switches the loading view to a no-data state. Choosing a city
 * records it as a searched city and hands the same TRegion in an Intent to AppManager, together
 * with BusProvincesActivity.class. Cancel or a tap on the root view closes the screen.
 */
package com.brivivo.app.cheok.common.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.SelectCityManager;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 城市搜索
 */
@Router("common/search/city")
public class CitySearchActivity extends BaseActivity {
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.lv_city)
    PinnedSectionListView lvCity;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.layout_data)
    LinearLayout layoutData;
    @BindView(R.id.base_load_view)
    BaseLoadingView baseLoadingView;
    /**
     * The adapter is built once over the full list and afterwards only receives filtered lists
     * through updateListView.
     */
    private CitySortAdapter adapter;
    /**
     * This is the full city list, and it is never replaced. search always filters this list, not
     * the list currently shown.
     */
    private List<TRegion> addressList;
    private StaticDataHelper staticDataHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);
        // Binding must come before initData, because initData uses etSearch, lvCity and the other
        // bound views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        etSearch.setFocusable(true);
        staticDataHelper = StaticDataHelper.getInstance();
        addressList = staticDataHelper.getCitiesNoFCode();
        adapter = new CitySortAdapter(addressList, true);
        lvCity.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit. Non-empty text shows the data area and filters the list, and
            // empty text hides the data area without changing the adapter.
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();

                if ((inputText != null) && (inputText.length() > 0)) {

                    layoutData.setVisibility(View.VISIBLE);
                    List<TRegion> searchResult = null;

                    // search returns null only when addressList is null. Both null and an empty
                    // list fall into the no-match branch below.
                    searchResult = search(inputText);

                    // Matches are shown by making the list visible and replacing the adapter's
                    // rows with the filtered list.
                    if (searchResult != null && searchResult.size() > 0) {
                        baseLoadingView.handleSuccess();
                        lvCity.setVisibility(View.VISIBLE);
                        adapter.updateListView(searchResult);
                        adapter.notifyDataSetChanged(false);
                    } else {
                        // With no match, the loading view shows its no-data state with a location
                        // icon and the message "no matching city found". The adapter is left
                        // untouched in this branch.
                        baseLoadingView.handleNoData();
                        baseLoadingView.setHintImage(R.drawable.ic_location);
                        baseLoadingView.setHintMessage("未找到匹配的城市");

                    }

                } else {

                    // Clearing the field, for example with the clear button, hides the whole
                    // results area.
                    layoutData.setVisibility(View.GONE);
                    return;

                }

            }
        });
    }

    /**
     * layout_data is registered but matches no case below, so clicks on it do nothing. Only cancel
     * and the surrounding root view close the screen.
     */
    @OnClick({R.id.btn_cancel, R.id.root_view, R.id.layout_data})
    public void OnCliclListener(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
            case R.id.root_view:
                this.finish();
                // Both transitions use slide_none, replacing the default activity animation on
                // close.
                overridePendingTransition(R.anim.slide_none, R.anim.slide_none);
                break;
        }
    }

    @OnItemClick(R.id.lv_city)
    public void OnItemClickListener(int position) {
        // view type 1 is a section header row
        if (adapter.getItemViewType(position) != 1) {
            // finish only schedules the close, so the save and hand-off below still run.
            finish();
            // The city is recorded by its FID before the result is sent.
            SelectCityManager.getInstance().saveOrUpdateSearchCity(adapter.getItem(position).getFID());
            Intent intent = new Intent();
            intent.putExtra("data", adapter.getItem(position));
            intent.putExtra("city", adapter.getItem(position));
            // The same TRegion goes under both "data" and "city", and AppManager receives this
            // intent along with BusProvincesActivity.class.
            AppManager.getAppManager().finishActivity(BusProvincesActivity.class, intent);
        }
    }


    /**
     * Matching is a case-insensitive substring test against either the name or the sort key with
     * spaces removed. For example, a sort key "bei jing" becomes "beijing", which contains the
     * input "BeiJ" lowercased to "beij". Cities with a null name are skipped. The result is an
     * empty list when nothing matches and null only when no list was loaded.
     */
    public List<TRegion> search(String str) {
        List<TRegion> filterList = new ArrayList<TRegion>();// 过滤后的list
        if (addressList == null) {
            return null;
        }
        for (TRegion city : addressList) {
            if (city.getFName() != null) {
                if (city.getFName().toLowerCase(Locale.CHINESE)
                        .contains(str.toLowerCase(Locale.CHINESE))
                        || city.getSortKey().toLowerCase(Locale.CHINESE)
                        .replace(" ", "")
                        .contains(str.toLowerCase(Locale.CHINESE))) {
                    // The contains check uses TRegion.equals, so each equal city appears once in
                    // the result.
                    if (!filterList.contains(city)) {
                        filterList.add(city);
                    }
                }
            }
        }
        return filterList;
    }


}
