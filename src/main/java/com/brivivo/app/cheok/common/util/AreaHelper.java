/*
 * Turns the device's located city code into an AreaModel by looking the code up in
 * StaticDataHelper's region data, then caches the result in the shared instance. getLocation
 * returns null until LocationHelper has a location with a city code and the lookup finds a region.
 * After the first success it returns the cached model unchanged, even if the location changes
 * later.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.model.AreaModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AreaHelper {
    private LocationHelper mLocationHelper;
    /**
     * The cached result; once it is non-null, getLocation never rebuilds it.
     */
    private AreaModel mAreaModel;
    private static AreaHelper mAreaHelper;
    public static ChangeQuickRedirect changeQuickRedirect;

    public AreaHelper() {
        // The location helper is captured once here, and every later lookup goes through it.
        mLocationHelper = LocationHelper.getInstance();
    }

    public static AreaHelper getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1144, new Class[0], AreaHelper.class);
        if (patchProxyResult.isSupported) {
            return (AreaHelper) patchProxyResult.result;
        }
        if (mAreaHelper == null) {
            mAreaHelper = new AreaHelper();
        }
        return mAreaHelper;
    }

    public AreaModel getLocation() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1145, new Class[0], AreaModel.class);
        if (patchProxyResult.isSupported) {
            return (AreaModel) patchProxyResult.result;
        }
        // All three conditions must hold before a model is built; otherwise the current cache,
        // possibly null, is returned and the next call tries again.
        if (mAreaModel == null && mLocationHelper.getLocationModel() != null && mLocationHelper.getLocationModel().getCityCode() != null) {
            TRegion region = StaticDataHelper.getInstance().getCityCode(mLocationHelper.getLocationModel().getCityCode());
            if (region != null) {
                mAreaModel = new AreaModel();
                mAreaModel.setAddressName(region.getFName());
                // A province-level code fills only the province fields and clears the city fields;
                // a region whose type is neither "Province" nor "City" gets only its address name.
                if ("Province".equals(region.getFType())) {
                    mAreaModel.setProvinceName(region.getFName());
                    mAreaModel.setProvinceId(region.getFServerID());
                    mAreaModel.setCityId(null);
                    mAreaModel.setCityName(null);
                } else if ("City".equals(region.getFType())) {
                    mAreaModel.setCityId(region.getFServerID());
                    mAreaModel.setCityName(region.getFName());
                    // The city's parent ID is used as the province ID; the province name stays
                    // unset if no region is found for that parent.
                    mAreaModel.setProvinceId(region.getFParentServerID());
                    TRegion provinceRegion = StaticDataHelper.getInstance().getProvinceByProvinceId(region.getFParentServerID());
                    if (provinceRegion != null) {
                        mAreaModel.setProvinceName(provinceRegion.getFName());
                    }
                }
            }
        }
        return mAreaModel;
    }
}
