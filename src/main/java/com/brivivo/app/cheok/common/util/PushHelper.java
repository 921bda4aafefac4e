/*
 * Registers the push device token with the server through a bindDeviceToken request. A persisted
 * preference flag records that some binding succeeded, and mBoundDeviceToken remembers the token
 * bound in this process. A call is skipped only when the flag is set and the token equals that
 * field, so a non-null token is sent at least once per process.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

/**
 * push相关操作
 */

public class PushHelper {

    private static PushHelper sPushHelper;

    public synchronized static PushHelper getInstance(){
        if(sPushHelper == null){
            sPushHelper = new PushHelper();
        }
        return sPushHelper;
    }

    private PreferenceUtil mPreferenceUtil;

    /** 本进程内最近一次绑定成功的 device token */
    private volatile String mBoundDeviceToken;

    private PushHelper(){
        mPreferenceUtil = PreferenceUtil.getInstance(1,MyApplication.getInstance());
    }

    /**
     * 发送绑定设备请求
     * @param deviceToken 设备信息
     */
    public void sendBindDeviceRequest(String deviceToken){
        // A request is skipped only when this token has already been bound in this process.
        if(!getBindDeviceSuccess() || !TextUtils.equals(deviceToken, mBoundDeviceToken)) {// 未绑定成功或token变化时
            RequestObject object = new RequestObject();
            object.setAction("bindDeviceToken");
            object.addParam("deviceToken", deviceToken);
            // The result arrives asynchronously, so calls made before it lands send the request
            // again.
            RequestManager.getInstance().makeRequest(object).subscribe(new SimpleSubScriber<HttpObject>() {
                @Override
                public void onNext(HttpObject httpObject) {
                    if (httpObject.isSuccess()) {
                        L.i("device token 绑定成功");
                        // The flag is set before the token, and this write to the volatile field
                        // is seen by later calls on any thread.
                        PushHelper.this.setBindDeviceSuccess();
                        mBoundDeviceToken = deviceToken;
                    } else {
                        L.e("device token 绑定失败" + httpObject.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors leave the flag and the token unchanged, so the next call retries.
                    e.printStackTrace();
                }
            });
        }else {
            L.i("device token 已经绑定");
        }
    }

    /**
     * 设置绑定成功
     */
    private void setBindDeviceSuccess(){
        // Nothing in this class clears the flag, so after the first success the flag alone no
        // longer triggers a request.
        mPreferenceUtil.setBooleanPreference("PREF_DEVICE_TOKEN",true);
    }

    /**
     * 是否绑定device成功
     */
    private boolean getBindDeviceSuccess(){
        return mPreferenceUtil.getBooleanPreference("PREF_DEVICE_TOKEN",false);
    }


}
