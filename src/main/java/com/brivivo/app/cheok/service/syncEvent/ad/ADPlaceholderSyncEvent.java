/*
 * Keeps the local placeholder-ad list in step with the server and caches each ad's image.
 * getRequestObject sends the stored PREF_PLACEHOLDER_AD_UPDATE_TIME as lastUpdateTime. updateLocal
 * saves the returned list, writes the server's new lastUpdateTime through setSyncTime, and starts
 * one image-cache task per item. The time saved by one run becomes the parameter of the next
 * request.
 */
package com.brivivo.app.cheok.service.syncEvent.ad;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.GetImageCacheAsyncTask;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.ad.ADPlaceholderVo;
import com.brivivo.app.cheok.service.InitTimeFactory;
import com.brivivo.app.cheok.service.syncEvent.BaseSyncEvent;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;

import java.util.List;

public class ADPlaceholderSyncEvent extends BaseSyncEvent {
    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemPlaceholderList");
        // Before any sync has stored a time, the default comes from InitTimeFactory for event type
        // 10; the long is sent as a decimal string.
        requestObject.addParam("lastUpdateTime", "" + PreferenceUtil.getInstance(0, MyApplication.getInstance()).getLongPreference("PREF_PLACEHOLDER_AD_UPDATE_TIME", InitTimeFactory.getTimeByEventType(10)));
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject httpObject) {
        List<ADPlaceholderVo> list = (List<ADPlaceholderVo>) httpObject.getObject();
        StaticDataHelper.getInstance().saveOrUpdateADPlaceholder(list);
        // The time is written only after the list is saved, so if saving throws, the next request
        // asks again from the old time; a missing or non-numeric lastUpdateTime makes
        // Long.parseLong throw.
        setSyncTime(Long.parseLong(httpObject.getMap().get("lastUpdateTime")));
        // 缓存每个占位广告的图片
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getPhotoUrl();
            // Each task is given whichever activity is current when the response is handled; its
            // parameters are the photo URL and the item's location code.
            GetImageCacheAsyncTask getImageTask = new GetImageCacheAsyncTask(AppManager.getAppManager().currentActivity());
            getImageTask.execute(url, list.get(i).getLocationCode());
        }
    }

    @Override
    public void setSyncTime(long time) {
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setLongPreference("PREF_PLACEHOLDER_AD_UPDATE_TIME", time);
    }

    @Override
    public void onFinishUpdate() {

    }
}
