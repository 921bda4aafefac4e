/*
 * Supplies the home web page with a location JSON through a JavaScript callback. The page's
 * callback name and the JSON arrive separately, through locationCallBack and locationJsonString,
 * and doLocationCallBack sends only once both are non-empty, so they may arrive in either order.
 * If no JSON has been supplied, locationCallBack builds one from the saved city preference. Other
 * methods fire the fixed callbacks "refreshFeet" and "refreshHome" with no data. After a page
 * load, the hosting activity, if it implements IndexUiInterface, is asked to deliver the location.
 */
package com.brivivo.app.cheok.web;

import android.text.TextUtils;

import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.WebIndexNeedModel;
import com.brivivo.app.cheok.web.dao.IndexUiInterface;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexWebFragment extends WebFragment implements IndexUiInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Empty means the page has not yet asked for the location.
     */
    private String mCallBack = "";
    /**
     * Empty or null means no location JSON is available yet, and nothing is sent.
     */
    private String mJsonString = "";

    /**
     * 定位json回调
     * @param callBack
     */
    public void locationCallBack(String callBack) {
        // RobustChange/
        if (PatchProxy.proxy(new Object[]{callBack}, this, changeQuickRedirect, false,
                3604, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // RobustChange/
        this.mCallBack = callBack;
        // Preferences are read only when no JSON has been supplied, so JSON already given through
        // locationJsonString is kept.
        if (TextUtils.isEmpty(mJsonString)) {
            String json = PreferenceUtil.getInstance(0, getBaseCompatActivity()).getStringPreference("PREF_CITY_OBJECT");
            TRegion city = GsonUtil.json2T(json, TRegion.class);
            // If the preference is missing or cannot be parsed, mJsonString keeps its empty value
            // and no callback is sent.
            if (city != null) {
                Integer proId = null;
                Integer cityId = null;
                // A Province sets only provinceId. A City sets cityId and uses its parent as
                // provinceId, so a city with server id 310100 and parent 310000 gives provinceId
                // 310000 and cityId 310100. Any other type leaves both ids null.
                if ("Province".equals(city.getFType())) {
                    proId = city.getFServerID();
                } else if ("City".equals(city.getFType())) {
                    cityId = city.getFServerID();
                    proId = city.getFParentServerID();
                }
                if (proId != null || cityId != null) {
                    WebIndexNeedModel model = new WebIndexNeedModel();
                    model.setProvinceId(proId);
                    model.setCityId(cityId);
                    mJsonString = GsonUtil.Object2Json2(model);
                } else {
                    // Null suppresses sending, and a later call to locationCallBack will read the
                    // preferences again.
                    mJsonString = null;
                }
            }
        }
        doLocationCallBack();
    }


    /**
     * 定位json对象
     * @param mJsonString
     */
    public void locationJsonString(String mJsonString) {
        // RobustChange/
        if (PatchProxy.proxy(new Object[]{mJsonString}, this, changeQuickRedirect, false,
                3605, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // RobustChange/
        this.mJsonString = mJsonString;
        // Replaces any JSON built from preferences. An empty or null value stops anything from
        // being sent.
        doLocationCallBack();
    }


    /**
     * 定位回调
     */
    @Override
    public void doLocationCallBack() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3606, new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        if (TextUtils.isEmpty(mCallBack) || TextUtils.isEmpty(this.mJsonString)) {
            return;
        }
        WebCommonUtil.doCallback(getWebView(), mCallBack, this.mJsonString);
    }


    /**
     * 向H5发送消息刷新足迹
     */
    public void loadFootprintCallBack() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3607, new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        WebCommonUtil.doCallback(getWebView(), "refreshFeet", null);
    }

    @Override
    public void onDestroyView() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3608, new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        super.onDestroyView();

    }

    /**
     * 首页网页加载完成 处理location请求
     */
    @Override
    public void doWebPageFinishLoad() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3609, new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        super.doWebPageFinishLoad();
        // Delegates to the activity rather than to this fragment's own doLocationCallBack.
        if (getBaseCompatActivity() instanceof IndexUiInterface) {
            ((IndexUiInterface) getBaseCompatActivity()).doLocationCallBack();
        }
    }

    @Override
    public void refreshHome() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                3610, new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        WebCommonUtil.doCallback(getWebView(), "refreshHome", null);
    }
}
