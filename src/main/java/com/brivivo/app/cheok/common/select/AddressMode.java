/*
 * Supplies region lists for the address picker by reading provinces, cities and hot cities from
 * the shared StaticDataHelper instance. Each getter first offers its call to PatchProxy, and
 * returns the proxy's result instead when the proxy reports the call as supported.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.TRegion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddressMode {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Obtained once when the class loads and shared by every AddressMode instance.
     */
    private static StaticDataHelper staticDataHelper = StaticDataHelper.getInstance();

    public List<TRegion> getAddressList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 899, new Class[0], List.class);
        return proxy.isSupported ? (List) proxy.result : staticDataHelper.getProvinces();
    }

    public List<TRegion> getCityList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 900, new Class[0], List.class);
        return proxy.isSupported ? (List) proxy.result : staticDataHelper.getCities();
    }

    public List<TRegion> getHotList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 901, new Class[0], List.class);
        return proxy.isSupported ? (List) proxy.result : staticDataHelper.getHotCities();
    }
}
