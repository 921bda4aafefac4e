/*
 * Syncs car factories incrementally. The request sends the stored sync time, and a successful
 * reply's list is handed to StaticDataHelper. The reply's lastUpdateTime then replaces the stored
 * time under the same key, so the next request only asks for later changes.
 */
package com.brivivo.app.cheok.service.syncEvent;

import android.content.Context;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.service.InitTimeFactory;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;

import java.util.List;

public class CarFactorySyncEvent extends BaseSyncEvent {

    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemFactoryList");
        // Read from PREF_STATIC_CAR_FACTORY_UPDATE_TIME, with
        // InitTimeFactory.getTimeByEventType(5) as the default argument, and sent as a string.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_CAR_FACTORY_UPDATE_TIME", InitTimeFactory.getTimeByEventType(5)) + "");
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        List ts = (List) obj.getObject();

        // Saved before the time is updated, so a failure here leaves the old time for the next
        // attempt.
        StaticDataHelper.getInstance().saveOrUpdateStaticCarFactories(ts);
        // parseLong throws on a missing or non-numeric lastUpdateTime, after the factories are
        // saved.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
    }


    @Override
    public void onFinishUpdate() {

    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_CAR_FACTORY_UPDATE_TIME", syncTime);
    }
}
