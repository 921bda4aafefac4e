/*
 * Builds and posts system notifications from one reused NotificationCompat.Builder, held by a
 * lazily created singleton. showNormalNotification sets the builder fields it needs on each call.
 * It attaches a broadcast PendingIntent that carries the notification data and posts under the
 * entry's notice id. clearNotice removes a posted notification by that same id.
 */
package com.brivivo.app.cheok.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;

/**
 * 功能：利用系统能力自定义的NOTIFICATION，调用者需自己管理NOTIFICATION ID 等信息
 */
public class NotificationCompUtils {
    private static NotificationCompUtils INSTANCE;

    private Context appContext;

    public NotificationManager mNotificationManager;
    /**
     * Shared across calls, so values from one notification stay until the next call overwrites
     * them.
     */
    private NotificationCompat.Builder mBuilder;

    private NotificationCompUtils() {
        appContext = MyApplication.getInstance();
        mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(appContext);
    }

    public static NotificationCompUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NotificationCompUtils();
        }
        return INSTANCE;
    }

    public void showNormalNotification(String title, String text, String logoUrl, boolean isRing, boolean isVibrate, boolean isClearable, NotiInfoEntry notiInfoEntry) {
        //设置常规属性
        mBuilder.setContentTitle(title); //设置状态栏显示标题
        mBuilder.setContentText(text);//设置显示内容
        // Clears defaults left by a previous call. Ring alone gives sound, vibrate alone gives
        // vibration, and both together combine the two flags.
        mBuilder.setDefaults(0);
        if (isRing) {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (isVibrate) {
            if (isRing) {
                mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            } else {
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
        }
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        //设置PendingIntent，用户点击通知时发出广播。
        Intent intent = new Intent();
        intent.setAction("com.brivivo.app.cheok.action.NotificationOnClick");
        intent.putExtra("NOTICE_LAYOUT_ONCLICK", 1);
        intent.putExtra("NOTICE_DATA", notiInfoEntry);
        // The notice id is the request code. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent with the same id, so each id delivers the latest entry when
        // tapped.
        PendingIntent pIntent = PendingIntent.getBroadcast(appContext, notiInfoEntry.getNotification().getNoticeId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 设置内容意图
        mBuilder.setContentIntent(pIntent);
        Notification notification = mBuilder.build();
        // 可清除时点击后自动消失，否则为常驻通知
        if (isClearable) {
            // This assignment replaces any flags the builder set instead of adding to them.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            notification.priority = Notification.PRIORITY_MAX;
        }
        // Posting with an id that is already shown replaces that notification.
        mNotificationManager.notify(notiInfoEntry.getNotification().getNoticeId(), notification);
    }

    /**
     * 清除指定通知栏
     *
     * @param noticeId 通知栏 id
     */
    public void clearNotice(int noticeId) {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(noticeId);
        }
    }

}
