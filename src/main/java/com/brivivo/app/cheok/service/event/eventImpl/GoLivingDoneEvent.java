/*
 * Closes the video page when its session ends. If the top activity is a VideoActivity, it is
 * finished and the router opens the notice's jump location; on any other page nothing happens. An
 * arriving notice and a tapped notification behave the same way.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.serve.videointerview.VideoActivity;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.util.AppManager;
import com.github.mzule.activityrouter.router.Routers;

public class GoLivingDoneEvent extends AbstractEvent {
    @Override
    public void handleInfo(NoticeHandelEntity info) {
        super.handleInfo(info);
        // The class must equal VideoActivity exactly, so a subclass of VideoActivity does not
        // match.
        if (AppManager.getAppManager().currentActivity().getClass().equals(VideoActivity.class)) {
            AppManager.getAppManager().currentActivity().finish();
            Routers.open(MyApplication.getInstance(), info.getJumpLocation());
        }

    }
    @Override
    public void doClickNoti(NotiInfoEntry event) {
        super.doClickNoti(event);
        if (AppManager.getAppManager().currentActivity().getClass().equals(VideoActivity.class)) {
            AppManager.getAppManager().currentActivity().finish();
            Routers.open(MyApplication.getInstance(), event.getHandleInfo().getJumpLocation());
        }
    }
}
