/*
 * Supplies the fallback last-update time that SyncEventFactory uses when no time is stored for a
 * data type.
 */
package com.brivivo.app.cheok.service;

import com.brivivo.app.cheok.service.constant.InitTimeConstant;
import com.meituan.robust.ChangeQuickRedirect;

public class InitTimeFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static long getTimeByEventType(int ctype) {
        // 系基础数据服务端初始时间，所有系别目前使用同一时间
        switch (ctype) {
            default:
                return InitTimeConstant.INIT_UPDATE_TIME;
        }
    }
}
