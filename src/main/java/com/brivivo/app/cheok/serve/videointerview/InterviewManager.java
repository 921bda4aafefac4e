/*
 * Holds the video interview session in static fields: the host id, a logged-in flag and the last
 * NotiInfoEntry. setVideoHostId marks the session as logged in, clearVideoHostId resets all three
 * fields, and isVideoLogin reads them back. getInstance returns a lazily created singleton that
 * has no instance state of its own.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.text.TextUtils;

import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InterviewManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static InterviewManager instance;
    private static String videoHostId; //保存视频面试主持人的ID
    private static boolean isVideoLogin; //保存用户是否登录视频面试
    private static NotiInfoEntry notiInfoEntry;

    private InterviewManager() {
    }

    /**
     * synchronized keeps two threads from creating separate instances; the static accessors below
     * are not synchronized.
     */
    public synchronized static InterviewManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3320, new Class[0], InterviewManager.class);
        if (result.isSupported) {
            return (InterviewManager) result.result;
        }
        if (instance == null) {
            instance = new InterviewManager();
        }
        return instance;
    }

    public static NotiInfoEntry getNotiInfoEntry() {
        return notiInfoEntry;
    }

    public static void setNotiInfoEntry(NotiInfoEntry notiInfoEntry) {
        InterviewManager.notiInfoEntry = notiInfoEntry;
    }

    public static String getVideoHostId() {
        return videoHostId;
    }

    /**
     * Also drops notiInfoEntry, so the entry does not outlive the session.
     */
    public static void clearVideoHostId() {
        InterviewManager.videoHostId = null;
        InterviewManager.isVideoLogin = false;
        InterviewManager.notiInfoEntry = null;
    }

    public static boolean isVideoLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3321, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Both the flag and a non-empty id are needed, so after setVideoHostId(null) the flag is
        // set but this still returns false.
        return isVideoLogin && !TextUtils.isEmpty(videoHostId);
    }

    public static void setVideoHostId(String videoHostId) {
        InterviewManager.videoHostId = videoHostId;
        InterviewManager.isVideoLogin = true;
    }
}
