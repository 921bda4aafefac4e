/*
 * Forwards each IEvent call to one replaceable target handler, so EventManager can hand out a
 * single object whose behaviour changes with setIEvent. Until the first setIEvent call the target
 * is a CommonNoticeEvent.
 */
package com.brivivo.app.cheok.service.event;

import com.brivivo.app.cheok.service.event.eventImpl.CommonNoticeEvent;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;

public class EventProxy implements IEvent {
    private IEvent mIEvent = new CommonNoticeEvent();

    public void setIEvent(IEvent mIEvent) {
        this.mIEvent = mIEvent;
    }

    @Override
    public void handleInfo(NoticeHandelEntity info) {
        mIEvent.handleInfo(info);
    }

    @Override
    public void doClickNoti(NotiInfoEntry event) {
        mIEvent.doClickNoti(event);
    }

    @Override
    public void handleNotDeal() {
        mIEvent.handleNotDeal();
    }
}
