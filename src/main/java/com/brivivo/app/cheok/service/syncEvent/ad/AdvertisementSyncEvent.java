/*
 * Fetches the static advertisement list changed since the stored PREF_STATIC_AD_UPDATE_TIME, saves
 * it, and moves that stored time to the server's lastUpdateTime. It then posts a SyncEventExData
 * of event type 1 on the default EventBus.
 */
package com.brivivo.app.cheok.service.syncEvent.ad;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.service.InitTimeFactory;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.cheok.service.syncEvent.BaseSyncEvent;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 获取静态广告信息
 */

public class AdvertisementSyncEvent extends BaseSyncEvent {

    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemAdvertList");
        // With no stored time yet, InitTimeFactory's value for event type 1 is sent, the same type
        // later posted on the bus.
        requestObject.addParam("lastUpdateTime", "" + PreferenceUtil.getInstance(0, MyApplication.getInstance()).getLongPreference("PREF_STATIC_AD_UPDATE_TIME", InitTimeFactory.getTimeByEventType(1)));
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject httpObject) {
        // A raw List: the element type is left to saveOrUpdateStaticAdvertisementList.
        List list = (List) httpObject.getObject();
        StaticDataHelper.getInstance().saveOrUpdateStaticAdvertisementList(list);
        setSyncTime(Long.parseLong(httpObject.getMap().get("lastUpdateTime")));
        //发送消息
        SyncEventExData exData = new SyncEventExData();
        exData.setEventType(1);
        EventBus.getDefault().post(exData);
    }

    @Override
    public void setSyncTime(long time) {
        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setLongPreference("PREF_STATIC_AD_UPDATE_TIME", time);
    }

    @Override
    public void onFinishUpdate() {

    }
}
