/*
 * Clicking the notification only wakes the app through NotificationHelper, and the base class's
 * doClickNoti is not called.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import com.brivivo.app.cheok.common.util.NotificationHelper;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;

public class OpenAppEvent extends AbstractEvent {

    @Override
    public void doClickNoti(NotiInfoEntry mNoticeInfoEntry) {
        NotificationHelper.getInstance().wakeUpApp();
    }
}
