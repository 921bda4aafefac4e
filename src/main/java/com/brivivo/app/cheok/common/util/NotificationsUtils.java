/*
 * Checks whether the app may post notifications, and opens the device settings screen so the user
 * can change that.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a context that is not an activity start the screen. A failure to open it
        // is ignored.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_SETTINGS);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 无法打开设置页时忽略
        }
    }
}
