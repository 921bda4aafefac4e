/*
 * Syncs car brands incrementally from the last stored sync time. A successful reply's list is
 * saved and the reply's lastUpdateTime is stored. An EventBus event of type TYPE_BRAND is then
 * posted so listeners can refresh.
 */
package com.brivivo.app.cheok.service.syncEvent;

import android.content.Context;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.service.InitTimeFactory;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarBrandSyncEvent extends BaseSyncEvent {
    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemBrandList");
        // Read from PREF_STATIC_CAR_BRAND_UPDATE_TIME, with InitTimeFactory.getTimeByEventType(2)
        // as the default argument. The same key must stay in setSyncTime so the stored time is the
        // one sent.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_CAR_BRAND_UPDATE_TIME", InitTimeFactory.getTimeByEventType(2)) + "");
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        List ts = (List) obj.getObject();
        StaticDataHelper.getInstance().saveOrUpdateStaticCarBrands(ts);
        // parseLong throws on a missing or non-numeric value, after the brands are saved, and
        // skips the event post below.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
        SyncEventExData sed = new SyncEventExData();
        sed.setEventType(EventBusConstant.TYPE_BRAND);
        // Posted only after both the save and the time update, from the io thread that the base
        // class observes on.
        EventBus.getDefault().post(sed);
    }

    @Override
    public void onFinishUpdate() {
    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_CAR_BRAND_UPDATE_TIME", syncTime);
    }
}
