/*
 * Syncs car models incrementally. Unlike the list-based events, the reply's models arrive as a
 * JSON string under "data" and are parsed with GsonUtil into TCarModel objects before
 * saveOrUpdateModelNew stores them. Start and end times are logged around each sync.
 */
package com.brivivo.app.cheok.service.syncEvent;

import android.content.Context;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.cheok.service.InitTimeFactory;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;

import java.util.List;

public class CarModelSyncEvent extends BaseSyncEvent {

    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemModelList");
        // Read from PREF_STATIC_CAR_MODEL_UPDATE_TIME, with InitTimeFactory.getTimeByEventType(3)
        // as the default argument. setSyncTime writes the same key.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_CAR_MODEL_UPDATE_TIME", InitTimeFactory.getTimeByEventType(3)) + "");
        // Extra parameter sent alongside lastUpdateTime, also sent by the style sync.
        requestObject.addParam("updateWay", "100");
        // Logged when the request is built, not when it is sent.
        L.e("carModel start:",TimeUtil.getTimeYMDMSStr(System.currentTimeMillis()));
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        String data = obj.getMap().get("data");
        // An empty or null "data" returns before setSyncTime, so the stored time stays put and the
        // next request repeats the same lastUpdateTime. The end log is also skipped.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List models = GsonUtil.toList(data, TCarModel.class);
        StaticDataHelper.getInstance().saveOrUpdateModelNew(models);
        // parseLong throws on a missing or non-numeric lastUpdateTime after the models are saved,
        // leaving the old time stored.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
        L.e("carModel end:",TimeUtil.getTimeYMDMSStr(System.currentTimeMillis()));
    }

    @Override
    public void onFinishUpdate() {

    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_CAR_MODEL_UPDATE_TIME", syncTime);
    }
}
