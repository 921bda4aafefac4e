/*
 * Looks up URL configuration entries by key from a static map that is parsed from the
 * url_config.xml asset on first use.
 */
package com.brivivo.app.commonlib.http;

import android.content.Context;

import com.brivivo.app.commonlib.http.model.URLData;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * @Title: UriConfigManager
 * @Description: uri配置管理器
 */

public class UriConfigManager {
    private static HashMap<String, URLData> mUrlDataCache;

    /***
     * 根据key获取URL配置
     * @param ctx Context
     * @param widgetKey 组件key
     */
    public static URLData findURL(Context ctx, String widgetKey) {
        // A null or empty cache triggers another read of the asset, so a failed or empty parse is
        // retried on every lookup.
        if (mUrlDataCache == null || mUrlDataCache.isEmpty()) {
            fetchUriDataFromXml(ctx);
        }
        // Returns null when loading failed or the key is absent.
        return mUrlDataCache == null ? null : mUrlDataCache.get(widgetKey);
    }

    /**
     * 读取Xml文件
     * @param ctx
     */
    private static void fetchUriDataFromXml(Context ctx) {
        try {
            mUrlDataCache = URLDataParser.getInstance().parse(ctx.getAssets().open("url_config.xml"));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
