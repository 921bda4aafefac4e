/*
 * Callbacks through which AddressSelectPresenter pushes region lists, location progress, a success
 * city name or error text to the screen.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.model.TRegion;

import java.util.List;

public interface AddressSelectView {
    void showAddressList(List<TRegion> countyList);

    void showHotCityList(List<TRegion> hotList);

    void showInLocation();

    void setLocationSuccess(String cityName);

    void setLocationError(String message);

    void showRecentCityList(List<TRegion> RecentList);
}
