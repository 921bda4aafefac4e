/*
 * Gives every IEvent method an empty body, so a handler overrides only the callbacks it uses and
 * the rest do nothing. A subclass's super call therefore has no effect.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import com.brivivo.app.cheok.service.event.IEvent;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;

public abstract class AbstractEvent implements IEvent {
    @Override
    public void handleInfo(NoticeHandelEntity info) {
    }

    @Override
    public void doClickNoti(NotiInfoEntry info) {
    }

    @Override
    public void handleNotDeal() {
    }
}
