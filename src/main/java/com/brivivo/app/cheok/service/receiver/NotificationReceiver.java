/*
 * Receives the app's notification-click broadcast. It reads the clicked entry and clears its
 * notification. When the click flag is 1, it does one of two things. Normally it sends the click
 * to the event proxy chosen by the entry's action. If NotificationHelper forbids that
 * notification, it flags a login reminder and wakes the app instead.
 */
package com.brivivo.app.cheok.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivo.app.cheok.common.util.NotificationCompUtils;
import com.brivivo.app.cheok.common.util.NotificationHelper;
import com.brivivo.app.cheok.service.event.EventManager;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.brivivo.app.cheok.action.NotificationOnClick".equals(intent.getAction())){
            // A missing extra defaults to 1, so that case counts as a click. Any other value only
            // clears the notification.
            int onClick=intent.getIntExtra("NOTICE_LAYOUT_ONCLICK",1);
            try {
                // A missing entry or notification throws here, and the outer catch only prints it.
                NotiInfoEntry mNotiInfoEntry=intent.getParcelableExtra("NOTICE_DATA");
                NotificationCompUtils.getInstance().clearNotice(mNotiInfoEntry.getNotification().getNoticeId());
                if (onClick == 1) {
                    if (!NotificationHelper.getInstance().isForbidNoti(mNotiInfoEntry.getNotification())){
                        // A null from getProxy or from the entry's handle info lands in this inner
                        // catch, so the failure is printed without reaching the outer handler.
                        try {
                            EventManager
                                    .getProxy(mNotiInfoEntry.getHandleInfo().getAction())
                                    .doClickNoti(mNotiInfoEntry);
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }

                    }else {
                        NotificationHelper.getInstance().setNeedRemindLogin(true);
                        NotificationHelper.getInstance().wakeUpApp();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
