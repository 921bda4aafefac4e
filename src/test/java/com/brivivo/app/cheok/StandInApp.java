package com.brivivo.app.cheok;

import android.os.Process;

import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.server.StandInServer;
import com.brivivo.app.commonlib.cache.PreferenceUtil;

import java.io.IOException;

import org.robolectric.shadows.ShadowProcess;

/**
 * The app as the tests and the start runner start it: before MyApplication starts, the backend
 * stand-in runs on 127.0.0.1 and the app's own settings point at it (the debug environment's
 * custom server URL, as the environment switch in sysinfo saves it, and the report host). Created
 * again after the app killed its process (AppManager.appReboot), it is the same install restarted:
 * the stand-in runs on and the settings the app saved stay.
 */
public class StandInApp extends MyApplication {
    private static StandInServer sServer;

    public static StandInServer server() {
        return sServer;
    }

    @Override
    public void onCreate() {
        if (ShadowProcess.wasKilled(Process.myPid())) {
            super.onCreate();
            return;
        }
        try {
            // A server left by an earlier start is stopped before a fresh one takes its place.
            if (sServer != null) {
                sServer.stop();
            }
            sServer = new StandInServer();
            sServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        PreferenceUtil preference = PreferenceUtil.getInstance(0, this);
        preference.setStringPreference(AppConfigHelper.PREF_APP_CONFIG, "debug");
        preference.setStringPreference(AppConfigHelper.PREF_APP_CUSTOM_URL, sServer.getBaseUrl());
        preference.setStringPreference(PREF_APP_CUSTOM_REPORT_HOST, sServer.getReportHost());
        super.onCreate();
    }
}
