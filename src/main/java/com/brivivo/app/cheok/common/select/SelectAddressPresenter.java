/*
 * Supplies region lists to SelectAddressView. showAddressList loads the child regions of a region
 * from StaticDataHelper. updateAddressList shows name matches from the full city list of
 * AddressMode, or, for empty input, restores the list from the last showAddressList call. Until
 * showAddressList has run, that restore sends null to the view.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectAddressPresenter {

    private final AddressMode addressMode;

    /**
     * Last list loaded by showAddressList, kept so that clearing the search text can restore it.
     */
    private List<TRegion> AddressList;
    private LocationHelper locationHelper;
    private SelectAddressView mSelectAddressView;
    private LocationModel locationModel;
    private final List<TRegion> cityList;
    private StaticDataHelper staticDataHelper;

    public SelectAddressPresenter(    SelectAddressView selectAddressView) {
        this.mSelectAddressView = selectAddressView;
        this.locationHelper = LocationHelper.getInstance();
        staticDataHelper = StaticDataHelper.getInstance();
        addressMode = new AddressMode();
        cityList = addressMode.getCityList();
    }

    public void showAddressList(    TRegion tRegion, int i) {

        // Children are looked up by the parent region's server id.
        AddressList = staticDataHelper.getCitiesFromfparentserverid(tRegion.getFServerID());

        // When i is 0, the parent region itself goes to the front. SelectCityAdapter then labels a
        // Province in row 0 as the all-cities entry.
        if (i == 0)
            AddressList.add(0, tRegion);
        mSelectAddressView.showAddressList(AddressList);
    }

    public void updateAddressList(    String name) {
        // Any non-empty text, even a single space, runs a search instead of restoring the list.
        if (name.length() > 0) {
            List<TRegion> list = search(name);
            mSelectAddressView.updateAddressList(list);
        } else {
            mSelectAddressView.updateAddressList(AddressList);
        }

    }

    /**
     * Matching ignores case. Spaces are removed from the sort key but not from the keyword, so a
     * sort key "bei jing" becomes "beijing" and the keyword "beij" matches it. Regions with a null
     * name are skipped, and duplicates are detected through TRegion's equals.
     */
    public List<TRegion> search(    String keyword) {
        List<TRegion> list = new ArrayList<>();
        //名称或排序键包含关键字时加入结果，跳过重复项
        for (TRegion tRegion : cityList) {
            if (tRegion.getFName() != null) {
                if (tRegion.getFName().toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))
                        || tRegion.getSortKey().toLowerCase(Locale.CHINESE).replace(" ", "")
                        .contains(keyword.toLowerCase(Locale.CHINESE))) {
                    if (!list.contains(tRegion)) {
                        list.add(tRegion);
                    }
                }
            }
        }
        return list;
    }


}
