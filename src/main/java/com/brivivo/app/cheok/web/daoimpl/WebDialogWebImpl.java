/*
 * JS bridge for H5 pages shown under native control. It extends sendDataToNative so that, after
 * the base handling, the decoded payload is broadcast on the default EventBus. The event is a
 * SyncEventExData of type TYPE_WEB_DIALOG, with the payload under the key "nativeObject".
 * Subscribers therefore get the page's data without holding a reference to the fragment.
 */
package com.brivivo.app.cheok.web.daoimpl;

import android.webkit.JavascriptInterface;

import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.cheok.web.WebFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 需要原生界面控制的H5页面js接口实现
 */
public class WebDialogWebImpl extends BaseWebImpl {

    public WebDialogWebImpl(WebFragment webFragment) {
        super(webFragment);
    }

    @Override
    @JavascriptInterface
    public void sendDataToNative(String json) {
        super.sendDataToNative(json);
        String decode = null;
        try {
            // If decoding throws, decode stays null and the event is still posted, carrying null
            // under "nativeObject".
            decode = URLDecoder.decode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SyncEventExData event = new SyncEventExData();
        event.setEventType(EventBusConstant.TYPE_WEB_DIALOG);
        event.addExtraData("nativeObject",decode);
        // The event is posted from the WebView's JS bridge thread. Which thread a subscriber runs
        // on depends on its EventBus thread mode.
        EventBus.getDefault().post(event);
    }
}
