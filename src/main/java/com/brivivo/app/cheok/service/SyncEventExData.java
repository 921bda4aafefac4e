/*
 * Carries the event type of a finished data sync together with any named extras, and is handed to
 * ISyncEvent.OnDataChanged listeners.
 */
package com.brivivo.app.cheok.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * Description：更新系别List完成后携带的扩展信息
 */
public class SyncEventExData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int eventType;
    /**
     * Keyed by string. Adding an existing key replaces its value, and looking up an absent key
     * returns null, so a reader cannot tell a missing extra from one stored as null.
     */
    private HashMap<String, Object> extraDataMap = new HashMap<>();

    public void addExtraData(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 3397, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        extraDataMap.put(key, value);
    }

    public Object getExtraData(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 3398, new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        return extraDataMap.get(key);
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
