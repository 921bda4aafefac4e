/*
 * Builds a list of RegionModels whose names are the province prefixes held by StaticDataHelper,
 * one entry per VehicleViolationCityModel and in the same order.
 */
package com.brivivo.app.cheok.serve.breach;

import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.RegionModels;
import com.brivivo.app.cheok.model.VehicleViolationCityModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RegionModel implements IRegionModel {

    /**
     * Each call to getRegionModelFromDB reassigns all three fields, so they hold only the results
     * of the latest call.
     */
    private StaticDataHelper mStaticDataHelper;
    private List<VehicleViolationCityModel> mViolationCityModels;
    private List<RegionModels> regionModelses;

    @Override
    public List<RegionModels> getRegionModelFromDB() {
        // A supported PatchProxy result replaces the whole computation, and its list is returned
        // as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2777, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        mStaticDataHelper = StaticDataHelper.getInstance();
        mViolationCityModels = mStaticDataHelper.getProvincePreFix();
        // A new list is created on each call, so lists returned earlier are not altered; an empty
        // prefix list gives an empty result.
        regionModelses = new ArrayList<>();
        for (int i = 0; i < mViolationCityModels.size(); i++) {
            RegionModels regionModels = new RegionModels();
            regionModels.setRegName(mViolationCityModels.get(i).getProvincePrefix());
            regionModelses.add(regionModels);
        }

        return regionModelses;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
