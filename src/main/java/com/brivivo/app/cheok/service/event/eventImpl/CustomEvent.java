/*
 * Re-dispatches custom notices, both arriving notices and notification taps. It turns the notice's
 * event number into an action code and hands the work to the handler that EventManager returns for
 * that action.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import com.brivivo.app.cheok.service.constant.ProtocolEventAction;
import com.brivivo.app.cheok.service.constant.ProtocolEventType;
import com.brivivo.app.cheok.service.event.EventManager;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;

import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_CHECK_APP_UPDATE;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_CHECK_STATIC_DATA;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_GO_LIVING_DONE;
import static com.brivivo.app.cheok.service.constant.ProtocolEventType.TYPE_CHECK_APP_UPDATE;
import static com.brivivo.app.cheok.service.constant.ProtocolEventType.TYPE_GO_LIVING_DONE;

public class CustomEvent extends AbstractEvent {
    @Override
    public void handleInfo(NoticeHandelEntity info) {
        // Any NullPointerException raised during dispatch, including one inside the target
        // handler, is printed and then dropped, so the caller sees no failure.
        try {
            EventManager.getProxy(getActionByEvent(info.getEvent())).handleInfo(info);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doClickNoti(NotiInfoEntry event) {
        try {
            EventManager.getProxy(getActionByEvent(event.getHandleInfo().getEvent())).doClickNoti(event);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: event 19 gives ACTION_CHECK_STATIC_DATA (0x26), whose handler is
     * CheckStaticDataEvent. Any number without a case gives -1, which matches no action in
     * EventManager.
     */
    public static int getActionByEvent(int event) {
        switch (event) {
            case TYPE_GO_LIVING_DONE:
                return ACTION_GO_LIVING_DONE;
            case TYPE_CHECK_APP_UPDATE:
                return ACTION_CHECK_APP_UPDATE;
            case ProtocolEventType.TYPE_JUMP_LOCATION:
                return ProtocolEventAction.ACTION_JUMP_LOCATION;
            case ProtocolEventType.TYPE_CHECK_STATIC_UPDATE:
                return ACTION_CHECK_STATIC_DATA;
        }
        return -1;
    }
}
