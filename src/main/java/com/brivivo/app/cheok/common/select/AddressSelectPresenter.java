/*
 * Drives the address selection screen: it pulls region lists from AddressMode or SelectCityManager
 * and passes them directly to the AddressSelectView, and it requests a location and reports the
 * outcome. getLocation seeds locationModel with the helper's last known model, starts locating
 * with this presenter as the callback, and shows an in-progress state. OnLocationFinished then
 * replaces locationModel on success or reports one of two error messages. getLocationNow reads
 * locationModel, which is only assigned by getLocation or a successful callback.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.common.util.GpsHelper;
import com.brivivo.app.cheok.common.util.SelectCityManager;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.util.AppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddressSelectPresenter implements LocationHelper.OnLocationFinished {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AddressMode addressMode;
    private List<TRegion> AddressList;
    /**
     * Last known location. It is set from the helper in getLocation and overwritten only by a
     * successful OnLocationFinished.
     */
    private LocationModel locationModel;
    private LocationHelper locationHelper;
    private StaticDataHelper staticDataHelper;
    private final List<TRegion> cityList;

    private AddressSelectView mAddressSelectView;

    public AddressSelectPresenter(AddressSelectView mAddressSelectView) {
        this.mAddressSelectView = mAddressSelectView;
        locationHelper = LocationHelper.getInstance();
        staticDataHelper = StaticDataHelper.getInstance();
        addressMode = new AddressMode();
        // The city list is read once here and kept, while the province list is fetched again on
        // each showAddressList call.
        cityList = addressMode.getCityList();
    }

    public void showAddressList() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AddressList = addressMode.getAddressList();
        mAddressSelectView.showAddressList(AddressList);
    }

    public void getLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        locationModel = locationHelper.getLocationModel();
        // Registers this presenter as the OnLocationFinished listener, then tells the view that a
        // lookup is in progress.
        locationHelper.startLocation(this);
        mAddressSelectView.showInLocation();
    }

    public void showHotCities() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<TRegion> hotList = addressMode.getHotList();
        mAddressSelectView.showHotCityList(hotList);
    }

    @Override
    public void OnLocationFinished(LocationModel currentLocationModel) {
        if (PatchProxy.proxy(new Object[]{currentLocationModel}, this, changeQuickRedirect, false, 905, new Class[]{LocationModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model or a null city name counts as failure. The message depends on whether GPS
        // is enabled for the current foreground activity: when it is off, the user is asked to
        // turn on location services in system settings; when it is on, the message reports that
        // the network could not be reached.
        if (currentLocationModel == null || currentLocationModel.getCityName() == null) {
            if (!GpsHelper.isGpsEnable(AppManager.getAppManager().currentActivity())) {
                mAddressSelectView.setLocationError("未获取到您的所在地，请到系统 设置 中开启定位服务");
                return;
            } else {
                mAddressSelectView.setLocationError("未获取到您的所在地，网络无法连接");
                return;
            }
        }
        // Only a result with a city name replaces the stored model, so a failed attempt keeps the
        // earlier model for getLocationNow.
        this.locationModel = currentLocationModel;
        mAddressSelectView.setLocationSuccess(currentLocationModel.getCityName());
    }

    public TRegion getLocationNow() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 906, new Class[0], TRegion.class);
        // Resolves the stored model's city code to a region through StaticDataHelper.
        return proxy.isSupported ? (TRegion) proxy.result : staticDataHelper.getCityCode(locationModel.getCityCode());
    }

    public void showRecentCities() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<TRegion> recentCityList = SelectCityManager.getInstance().getRecentCityList();
        mAddressSelectView.showRecentCityList(recentCityList);
    }
}
