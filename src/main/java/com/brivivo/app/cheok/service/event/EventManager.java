/*
 * Turns a notice action code into its IEvent handler and routes calls through one shared proxy.
 * getProxy builds each handler at most once, caches it by action, points the single EventProxy at
 * it and returns that proxy. Every call re-targets the same proxy, so a returned proxy should be
 * used before the next getProxy call. handleNotDeal later runs pending work on every handler
 * cached so far.
 */
package com.brivivo.app.cheok.service.event;

import android.util.SparseArray;

import com.brivivo.app.cheok.service.event.eventImpl.CheckAppUpdateEvent;
import com.brivivo.app.cheok.service.event.eventImpl.CheckStaticDataEvent;
import com.brivivo.app.cheok.service.event.eventImpl.CommonNoticeEvent;
import com.brivivo.app.cheok.service.event.eventImpl.CustomEvent;
import com.brivivo.app.cheok.service.event.eventImpl.GoLivingDoneEvent;
import com.brivivo.app.cheok.service.event.eventImpl.JumpLocationEvent;
import com.brivivo.app.cheok.service.event.eventImpl.OpenAppEvent;
import com.brivivo.app.cheok.service.event.eventImpl.SyncEvent;

import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_CHECK_APP_UPDATE;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_CHECK_STATIC_DATA;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_COMMON_NOTICE;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_CUSTOME;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_GO_LIVING_DONE;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_JUMP_LOCATION;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_OPEN_APP;
import static com.brivivo.app.cheok.service.constant.ProtocolEventAction.ACTION_SYNC;

public class EventManager {
    /**
     * Cache of handlers keyed by action code, created on the first getProxy call; until then it is
     * null and handleNotDeal does nothing.
     */
    private static SparseArray<IEvent> mEventProxyArray;
    /**
     * The one proxy given to every caller; only its target handler changes between calls.
     */
    private static EventProxy mEventProxy;

    /**
     * Nested use: getProxy(0x02) targets CustomEvent, whose handleInfo calls getProxy(0x24). That
     * call re-targets this same proxy to CheckAppUpdateEvent before delegating, so afterwards the
     * proxy holds CheckAppUpdateEvent.
     */
    public static EventProxy getProxy(int action) {
        if (mEventProxy == null) {
            mEventProxy = new EventProxy();
        }
        if (mEventProxyArray == null) {
            mEventProxyArray = new SparseArray<>();
        }
        IEvent event = mEventProxyArray.get(action);
        if (event != null) {
            mEventProxy.setIEvent(event);
            return mEventProxy;
        }
        switch (action) {
            case ACTION_COMMON_NOTICE:
                //普通通知
                event = new CommonNoticeEvent();
                break;
            case ACTION_CUSTOME:
                event = new CustomEvent();
                break;
            case ACTION_OPEN_APP:
                event = new OpenAppEvent();
                break;
            case ACTION_GO_LIVING_DONE:
                event = new GoLivingDoneEvent();
                break;

            case ACTION_CHECK_APP_UPDATE:
                event = new CheckAppUpdateEvent();
                break;
            case ACTION_SYNC:
                event = new SyncEvent();
                break;
            case ACTION_JUMP_LOCATION:
                event = new JumpLocationEvent();
                break;
            case ACTION_CHECK_STATIC_DATA:
                event = new CheckStaticDataEvent();
                break;
        }
        // An action with no case creates and caches nothing and leaves the proxy on the handler it
        // already held, which at first is a CommonNoticeEvent.
        if (event != null) {
            mEventProxyArray.put(action, event);
            mEventProxy.setIEvent(event);
        }
        return mEventProxy;
    }

    /**
     * 缓存的事件处理
     */
    public static void handleNotDeal() {
        if (mEventProxyArray != null) {
            // Visits cached handlers in ascending action order, since SparseArray keeps its keys
            // sorted; only actions that have reached getProxy have a handler here.
            for (int i = 0; i < mEventProxyArray.size(); i++) {
                int key = mEventProxyArray.keyAt(i);
                mEventProxyArray.get(key).handleNotDeal();
            }
        }
    }
}
