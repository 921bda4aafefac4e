/*
 * Handles jump notices: when the notice is handled directly and when its notification is clicked,
 * the base class runs first and then the router opens the entry's jump location.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.github.mzule.activityrouter.router.Routers;

public class JumpLocationEvent extends AbstractEvent {
    @Override
    public void handleInfo(NoticeHandelEntity infoMode) {
        super.handleInfo(infoMode);
        Routers.open(MyApplication.getInstance(),infoMode.getJumpLocation());
    }

    @Override
    public void doClickNoti(NotiInfoEntry mNoticeInfoEntry) {
        super.doClickNoti(mNoticeInfoEntry);
        // On a click the jump location comes from the clicked entry's handle info and is opened
        // with the application context.
        Routers.open(MyApplication.getInstance(),mNoticeInfoEntry.getHandleInfo().getJumpLocation());
    }

}
