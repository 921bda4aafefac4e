/*
 * Keeps a single cached BBC status model (status code and host URL), seeded from preferences when
 * first created and refreshed by sendRequest through the "getBBCStatus" server action. setModel
 * writes a new, differing model back to preferences and posts a SyncEventExData of type
 * TYPE_BBC_STATUS on the default EventBus so subscribers can react. getInstance creates the
 * instance lazily on first use.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.model.BBCStatusModel;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import org.greenrobot.eventbus.EventBus;

public class ActivityManager {
    private static ActivityManager sActivityManager;
    private BBCStatusModel mModel;

    public BBCStatusModel getModel() {
        // Callers never get null; a default model is returned instead.
        if (mModel == null) return new BBCStatusModel();
        return mModel;
    }

    public void setModel(BBCStatusModel model) {
        // Change detection relies on BBCStatusModel.equals: a null or equal model causes no
        // preference write and no event.
        if (model != null && !model.equals(mModel)) {
            mModel = model;
            // Stored under the same keys the constructor reads, so the last status survives a
            // restart.
            PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_BBC_STATUS", mModel.getBbcStatus());
            PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_BBC_URL", mModel.getBbcHostUrl());
            SyncEventExData data = new SyncEventExData();
            data.setEventType(EventBusConstant.TYPE_BBC_STATUS);
            EventBus.getDefault().post(data);
        }
    }

    public static ActivityManager getInstance() {
        if (sActivityManager == null) {
            sActivityManager = new ActivityManager();
        }
        return sActivityManager;
    }

    private ActivityManager() {
        // Status defaults to 0 when nothing has been stored yet.
        int status = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_BBC_STATUS", 0);
        String url = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getStringPreference("PREF_BBC_URL");
        mModel = new BBCStatusModel(status, url);
    }

    public void sendRequest() {
        RequestObject obj = new RequestObject();
        obj.setAction("getBBCStatus");
        RequestManager.getInstance().makeRequest(obj).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(HttpObject httpObject) {
                if (httpObject.isSuccess()) {
                    L.e("bbc status success");
                    // A successful reply without an object also leaves the model as it is.
                    if (httpObject.getObject() != null) {
                        setModel((BBCStatusModel) httpObject.getObject());
                    }
                } else {
                    L.e("bbc status failed");
                }
            }
        });
    }
}
