/*
 * Stand-in for the Getui push SDK's GTServiceManager (com.igexin.sdk), which no registry serves;
 * written from the project's GTCustomService, which hands it every lifecycle call. There is no
 * push connection to keep, so it only answers what the service asks: no binder, not sticky.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GTServiceManager {
    private static final GTServiceManager sInstance = new GTServiceManager();

    private GTServiceManager() {
    }

    public static GTServiceManager getInstance() {
        return sInstance;
    }

    public void onCreate(Service service) {
    }

    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
