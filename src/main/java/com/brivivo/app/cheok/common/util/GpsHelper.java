/*
 * Checks whether the GPS location provider is on and opens the system page where the user can turn
 * it on.
 */
package com.brivivo.app.cheok.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsHelper {
    public static boolean isGpsEnable(Context context) {
        // A null context reports GPS as off.
        if (null == context) {
            return false;
        }
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettingPage(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the settings page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // 位置设置页不可用时改为打开系统设置页
            intent.setAction(android.provider.Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // 系统设置页也无法打开，忽略
            }
        }
    }
}
