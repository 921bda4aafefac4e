/*
 * Syncs break-rule data incrementally. The request carries the last stored sync time, and a
 * successful reply's list is saved through StaticDataHelper. The reply's new lastUpdateTime is
 * then written back under the same preference key, so the next request starts from it.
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

public class BreakRuleSyncEvent extends BaseSyncEvent {

    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemBreakRules");
        // Read from PREF_STATIC_BREAK_RULE_UPDATE_TIME, with InitTimeFactory.getTimeByEventType(6)
        // as the default argument, and sent as a string.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_BREAK_RULE_UPDATE_TIME", InitTimeFactory.getTimeByEventType(6)) + "");
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        List ts = (List) obj.getObject();

        // Saving before setSyncTime means a failed save leaves the old time in place for the next
        // request.
        StaticDataHelper.getInstance().saveOrUpdateStaticProCity(ts);
        // parseLong throws if lastUpdateTime is missing or not numeric, after the data has already
        // been saved.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
    }

    @Override
    public void onFinishUpdate() {

    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_BREAK_RULE_UPDATE_TIME", syncTime);
    }
}
