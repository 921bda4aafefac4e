/*
 * Response body of a report upload; after a successful upload, ReportService copies
 * sessionExpireTime into ReportManager as the session timeout in milliseconds.
 */
package com.brivivo.app.commonlib.report;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description: 乐兜监控数据返回
 */
public class AppDataRsp {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long sessionExpireTime;

    public long getSessionExpireTime() {
        return sessionExpireTime;
    }

    public void setSessionExpireTime(long sessionExpireTime) {
        this.sessionExpireTime = sessionExpireTime;
    }
}
