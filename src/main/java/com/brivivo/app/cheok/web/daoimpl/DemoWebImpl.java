/*
 * Sample JS bridge that inherits every BaseWebImpl handler and exposes one extra method, doDemo,
 * to the page through @JavascriptInterface.
 */
package com.brivivo.app.cheok.web.daoimpl;

import android.webkit.JavascriptInterface;

import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.dao.DemoWebInterface;

/**
 * description:Demo H5 接口实现
 */
public class DemoWebImpl extends BaseWebImpl implements DemoWebInterface {

    public DemoWebImpl(WebFragment webFragment) {
        super(webFragment);
    }

    /**
     * demo
     * @param json
     */
    @Override
    @JavascriptInterface
    public void doDemo(String json) {

    }
}
