/*
 * Enables JavaScript on WebSettings and logs and swallows any exception from that call instead of
 * letting it propagate.
 */
package com.brivivo.app.commonlib.web;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * WebView兼容处理
 */
public class WebViewCompatUtils {

    /**
     * 开启js；部分系统开启辅助功能时开启js会抛异常，此时不开启，页面仍可打开
     */
    public static void enableJavaScriptForWebView(Context context, WebSettings settings) {
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
