/*
 * Holds one event record. The builder supplies the action id and extras, and
 * ReportManager.configBasic fills in the timestamp, session ID and user info. ReportService
 * serialises lists of these records to JSON, both for upload and for storage in preferences.
 */
package com.brivivo.app.commonlib.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ReportInfo {
    private String actionId;
    public static ChangeQuickRedirect changeQuickRedirect;
    private HashMap<String, String> extras;
    /**
     * Milliseconds since the epoch, set from System.currentTimeMillis in
     * ReportManager.configBasic.
     */
    private long reportTimestamp;
    private HashMap<String, String> userInfo;
    private String sessionID;

    public HashMap<String, String> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HashMap<String, String> userInfo) {
        this.userInfo = userInfo;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public long getReportTimestamp() {
        return reportTimestamp;
    }

    public void setReportTimestamp(long reportTimestamp) {
        this.reportTimestamp = reportTimestamp;
    }

    public HashMap<String, String> getExtras() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4071, new Class[0], HashMap.class)) {
            return (HashMap)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4071, new Class[0], HashMap.class);
        } else {
            // The map is created on first read, so this getter never returns null; after
            // setExtras(null), the next read installs a fresh empty map.
            if (extras == null) {
                extras = new HashMap<>();
            }
            return extras;
        }
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }
}
