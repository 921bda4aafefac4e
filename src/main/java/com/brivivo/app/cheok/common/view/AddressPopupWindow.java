/*
 * Wraps OptionsPopupWindow for region selection. The picker columns are filled once, on the first
 * show, from StaticDataHelper's province, city and county lists. Those lists are matched by index,
 * so the entry at i of each nested list belongs to province i.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.timepick.OptionsPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市（、区县）三级联动选择弹窗，数据取自静态库的地区表（StaticDataHelper.loadRegion之后）。
 * showRegion为false时只显示省、市两列。选中后回调OnOptionsSelectListener(省, 市, 区县)的下标。
 */
public class AddressPopupWindow extends OptionsPopupWindow {

    private final boolean mShowRegion;
    /**
     * Once set it is never cleared, so region data loaded or changed after the first show is not
     * picked up.
     */
    private boolean mPickerReady = false;

    public AddressPopupWindow(Context context, Boolean showRegion) {
        super(context);
        // A null showRegion counts as false.
        mShowRegion = showRegion != null && showRegion;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        // Only forwards to the superclass method of the differently spelled name.
        setOnoptionsSelectListener(listener);
    }

    /**
     * 从底部弹出；第一次显示时用已加载的地区数据建立选项
     */
    public void show(View parent) {
        if (!mPickerReady) {
            StaticDataHelper helper = StaticDataHelper.getInstance();
            ArrayList<String> provinces = names(helper.getProvinces());
            ArrayList<ArrayList<String>> cities = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
            for (int i = 0; i < provinces.size(); i++) {
                // Cities for province i come from getPro2City().get(i), so that list needs at
                // least as many entries as there are provinces.
                cities.add(names(helper.getPro2City().get(i)));
                if (mShowRegion) {
                    ArrayList<ArrayList<String>> cityCounties = new ArrayList<>();
                    // Each county list is one city's list of counties, so inner and outer lists
                    // must line up with the city list built just above.
                    for (ArrayList<TRegion> county : helper.getPro2City2County().get(i)) {
                        cityCounties.add(names(county));
                    }
                    counties.add(cityCounties);
                }
            }
            if (mShowRegion) {
                setPicker(provinces, cities, counties, true);
            } else {
                // With only two columns, county data is never read.
                setPicker(provinces, cities, true);
            }
            mPickerReady = true;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static ArrayList<String> names(List<TRegion> regions) {
        ArrayList<String> names = new ArrayList<>();
        for (TRegion region : regions) {
            names.add(region.getFName());
        }
        return names;
    }
}
