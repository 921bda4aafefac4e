/*
 * JS bridge for the car detail page. It keeps all BaseWebImpl handlers and adds the picture-height
 * call. It also extends sendDataToNative to read share data. Both methods parse the page's JSON
 * into a WebModel through WebCommonUtil. They pass the result on only when the hosting activity
 * implements CarDetailUiInterface; otherwise they do nothing beyond the base behaviour.
 */
package com.brivivo.app.cheok.web.daoimpl;

import android.webkit.JavascriptInterface;

import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.dao.CarDetailUiInterface;
import com.brivivo.app.cheok.web.dao.CarDetailWebInterface;
import com.brivivo.app.cheok.web.model.WebModel;
import com.brivivo.app.cheok.web.model.WebShareModel;
import com.brivivo.app.cheok.web.util.WebCommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * description:车系详情H5 js接口实现
 */
public class CarDetailWebImpl extends BaseWebImpl implements CarDetailWebInterface {

    public CarDetailWebImpl(WebFragment webFragment) {
        super(webFragment);
    }

    /**
     * 获取配图图片的高度,由H5传过来
     *
     * @param json
     */
    @Override
    @JavascriptInterface
    public void getPictureHeight(String json) {
        // With no target class, the payload object is expected to be a String holding a number.
        WebModel model = WebCommonUtil.getWebModel(json, null);
        if (model != null && getActivity() instanceof CarDetailUiInterface) {
            CarDetailUiInterface webUiInterface = (CarDetailUiInterface) getActivity();
            // Text such as "240" becomes 240, while non-numeric text makes parseInt throw
            // NumberFormatException. This runs on the WebView's JS bridge thread, not the UI
            // thread.
            webUiInterface.setImgHeight(Integer.parseInt((String) model.getObject()));
        }
    }


    /**
     * 接受H5页面传过来的分享信息
     * @param json
     */
    @Override
    @JavascriptInterface
    public void sendDataToNative(String json) {
        // The base class's handling runs before the share data is read.
        super.sendDataToNative(json);
        String decode = null;
        try {
            // The page sends URL-encoded JSON. If decoding throws, decode stays null and null is
            // what getWebModel receives.
            decode = URLDecoder.decode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Passing WebShareModel.class makes getObject return a WebShareModel, which the cast below
        // depends on.
        WebModel model = WebCommonUtil.getWebModel(decode, WebShareModel.class);
        if (model != null && getActivity() instanceof CarDetailUiInterface) {
            CarDetailUiInterface webUiInterface = (CarDetailUiInterface) getActivity();
            WebShareModel shareModel = (WebShareModel) model.getObject();
            webUiInterface.setShareData(shareModel);
        }
    }
}
