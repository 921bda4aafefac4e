/*
 * Per-type sync record. Outgoing polls carry its type and last update time, and the server's reply
 * comes back as a list of these objects; isNeedUpdate equal to 1 makes AikaService refetch that
 * type.
 */
package com.brivivo.app.cheok.service;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description：更新系别状态实体类
 */
public class SyncStatus {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 事件类型Id
    private int eventType;

    // 最后更新时间
    private long lastUpdateTime;

    /**
     * Defaults to 0, and only the value 1 triggers an update.
     */
    private int isNeedUpdate;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(int isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }
}
