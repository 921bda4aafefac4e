/*
 * Android service that hands each lifecycle callback to the push SDK's GTServiceManager. Every
 * callback except onBind calls the Service superclass first.
 */
package com.brivivo.app.cheok.service.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.GTServiceManager;

public class GTCustomService extends Service {

    @Override
    public void onCreate() {
        // 请勿手动修改本方法的代码！
        super.onCreate();
        GTServiceManager.getInstance().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 请勿手动修改本方法的代码！
        super.onStartCommand(intent, flags, startId);
        // The SDK's return value is what Android gets as the restart mode. The superclass result
        // is discarded.
        return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 请勿手动修改本方法的代码！
        return GTServiceManager.getInstance().onBind(intent);
    }

    @Override
    public void onDestroy() {
        // 请勿手动修改本方法的代码！
        super.onDestroy();
        GTServiceManager.getInstance().onDestroy();
    }

    @Override
    public void onLowMemory() {
        // 请勿手动修改本方法的代码！
        super.onLowMemory();
        GTServiceManager.getInstance().onLowMemory();
    }
}
