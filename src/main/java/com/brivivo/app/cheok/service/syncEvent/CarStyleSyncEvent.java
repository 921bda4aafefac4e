/*
 * Syncs car styles incrementally. The stored sync time is sent with updateWay "100", and the
 * reply's "data" JSON string is parsed into TCarStyle objects and passed to updateCarStylesNew.
 * Only then is the reply's lastUpdateTime stored, with timestamps logged at request build and
 * after the save.
 */
package com.brivivo.app.cheok.service.syncEvent;

import android.content.Context;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.car.TCarStyle;
import com.brivivo.app.cheok.service.InitTimeFactory;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;

import java.util.List;

public class CarStyleSyncEvent extends BaseSyncEvent {
    @Override
    public RequestObject getRequestObject() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemStyleList");
        // Read from PREF_STATIC_CAR_STYLE_UPDATE_TIME, with InitTimeFactory.getTimeByEventType(4)
        // as the default argument. It must match the key in setSyncTime.
        requestObject.addParam("lastUpdateTime", PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getLongPreference("PREF_STATIC_CAR_STYLE_UPDATE_TIME", InitTimeFactory.getTimeByEventType(4)) + "");
        requestObject.addParam("updateWay", "100");
        L.e("carStyle start:",TimeUtil.getTimeYMDMSStr(System.currentTimeMillis()));
        return requestObject;
    }

    @Override
    public void updateLocal(HttpObject obj) {
        String data = obj.getMap().get("data");
        // Returning here, on empty or null data, keeps the previous sync time, so the next request
        // asks from the same point again.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // GsonUtil parses the JSON string into TCarStyle objects.
        List carStyles = GsonUtil.toList(data, TCarStyle.class);
        StaticDataHelper.getInstance().updateCarStylesNew(carStyles);
        // Runs only after updateCarStylesNew returns. parseLong throws on a missing or non-numeric
        // value, leaving the old time stored.
        setSyncTime(Long.parseLong(obj.getMap().get("lastUpdateTime")));
        L.e("carStyle end:",TimeUtil.getTimeYMDMSStr(System.currentTimeMillis()));
    }

    @Override
    public void onFinishUpdate() {

    }

    @Override
    public void setSyncTime(long syncTime) {
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).setLongPreference("PREF_STATIC_CAR_STYLE_UPDATE_TIME", syncTime);

    }
}
