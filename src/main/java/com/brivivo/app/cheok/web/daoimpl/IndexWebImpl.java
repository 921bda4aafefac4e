/*
 * JS bridge for the home page. Along with the inherited BaseWebImpl handlers, getLocation parses
 * the page's JSON and hands its callback name to the hosting fragment. This happens only when that
 * fragment is an IndexWebFragment.
 */
package com.brivivo.app.cheok.web.daoimpl;

import android.webkit.JavascriptInterface;

import com.brivivo.app.cheok.web.IndexWebFragment;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.dao.IndexWebInterface;
import com.brivivo.app.cheok.web.model.WebModel;
import com.brivivo.app.cheok.web.util.WebCommonUtil;

/**
 * description:首页H5接口实现
 */
public class IndexWebImpl extends BaseWebImpl implements IndexWebInterface {


    public IndexWebImpl(WebFragment webFragment) {
        super(webFragment);
    }

    /**
     * 获取定位信息
     *
     * @param json
     */
    @Override
    @JavascriptInterface
    public void getLocation(String json) {
        // With no target class, only the envelope fields of the WebModel, such as the callback,
        // are used.
        WebModel webModel = WebCommonUtil.getWebModel(json, null);
        if (webModel != null && getWebFragment() instanceof IndexWebFragment) {
            IndexWebFragment indexWebFragment = (IndexWebFragment) getWebFragment();
            if (null != indexWebFragment) {
                // Only the callback name is passed on. Other fields in the JSON are not read here.
                indexWebFragment.locationCallBack(webModel.getCallback());
            }
        }
    }
}
