/*
 * Syncs path configuration entries incrementally. The request sends the stored sync time, and a
 * successful reply's list goes to StaticDataHelper. The reply's lastUpdateTime is then stored
 * under the same preference key for the next request.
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

public class PathConfigSyncEvent extends BaseSyncEvent {
    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemPathConfig");
        // Read from PREF_STATIC_PATH_CONFIG_UPDATE_TIME, with
        // InitTimeFactory.getTimeByEventType(9) as the default argument, and sent as a string.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_PATH_CONFIG_UPDATE_TIME", InitTimeFactory.getTimeByEventType(9)) + "");
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        List ts = (List) obj.getObject();
        // Saved before setSyncTime, so a failure here keeps the old time and the next sync asks
        // again from it.
        StaticDataHelper.getInstance().saveOrUpdateStaticPathConfigs(ts);
        // parseLong throws on a missing or non-numeric lastUpdateTime, after the configs are
        // saved.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
    }

    @Override
    public void onFinishUpdate() {
    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_PATH_CONFIG_UPDATE_TIME", syncTime);

    }
}
