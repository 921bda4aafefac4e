/*
 * Syncs static configuration entries incrementally. The request sends the stored sync time, and a
 * successful reply's list is saved through StaticDataHelper. The reply's lastUpdateTime is then
 * written back so the next request starts from it.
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

public class StaticConfigSyncEvent extends BaseSyncEvent {

    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemStaticConfigList");
        // Read from PREF_STATIC_STATIC_CONFIG, with InitTimeFactory.getTimeByEventType(7) as the
        // default argument. setSyncTime must keep using this same key.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_STATIC_CONFIG", InitTimeFactory.getTimeByEventType(7)) + "");
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        List ts = (List) obj.getObject();
        // Saving before setSyncTime means a failed save keeps the previous time for the next
        // attempt.
        StaticDataHelper.getInstance().saveOrUpdateStaticConfigs(ts);
        // parseLong throws on a missing or non-numeric lastUpdateTime, after the configs are
        // saved.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
    }

    @Override
    public void onFinishUpdate() {

    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_STATIC_CONFIG", syncTime);
    }
}
