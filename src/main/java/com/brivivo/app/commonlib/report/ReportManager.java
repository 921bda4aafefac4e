/*
 * Stamps app events as ReportInfo records and passes each one both to a lazily created ClickReport
 * cache and to MobclickAgent. Callers build a record with newReportBuilder() and pass it to
 * report(); reportAll() asks the same cache to flush. init() must run first: report() drops every
 * event while the context is null, and ReportService reads this context once, when it is first
 * created. Sessions are random UUIDs, renewed whenever the gap since the previous report exceeds a
 * timeout. The timeout starts at 20 minutes and is replaced by the server's value after each
 * successful upload.
 */
package com.brivivo.app.commonlib.report;

import android.content.Context;

import com.brivivo.app.commonlib.report.impl.BaseReport;
import com.brivivo.app.commonlib.report.impl.ClickReport;
import com.brivivo.app.commonlib.util.L;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.UUID;

/**
 *  乐兜数据上报管理类
 */
public class ReportManager {
    /**
     * Shared by report() and reportAll() and created on first use by either, so both act on the
     * same cache object.
     */
    private BaseReport mReportCache;
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, i.e. 20 minutes.
     */
    public static final long DEFAULT_SESSION_INVALIDED_TIME = 20*60*1000;
    /**
     * Robust patch hook: when a redirect is installed here, each PatchProxy.isSupport check below
     * routes the call to the patch instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ACTION_PV = "action_pv";
    public static final String ACTION_PV_KEY = "pageCode";
    public static final int ACTION_TYPE_CLICK  = 1;
    /**
     * Optional; when set, configBasic asks it for a fresh map on every report.
     */
    private IReportUserInfo mIReportUserInfo;
    /**
     * Largest gap in ms between two reports that keeps the same session; ReportService overwrites
     * it with the server's sessionExpireTime.
     */
    private long mSessionInvalidedTime = DEFAULT_SESSION_INVALIDED_TIME;
    private int mAppID;

    public int getAppID() {
        return mAppID;
    }

    public void setAppID(int mAppID) {
        this.mAppID = mAppID;
    }

    public IReportUserInfo getIReportUserInfo() {
        return mIReportUserInfo;
    }

    public void setIReportUserInfo(IReportUserInfo mIReportUserInfo) {
        this.mIReportUserInfo = mIReportUserInfo;
    }

    public static interface IReportUserInfo{
        HashMap<String,String> getReportUserInfo();
    }

    private ReportManager() {
        // Gives mSessionID an initial value; the first report still renews it, because
        // mLastReportTime starts at 0 and a real clock reading is far beyond the timeout.
        resetSessionID();
    }

    //单例
    private static volatile ReportManager sReportManager;

    public static ReportManager getInstance() {
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4072, new Class[0], ReportManager.class)) {
            return (ReportManager)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, 4072, new Class[0], ReportManager.class);
        } else {
            // Created on the first call; every caller then shares the instance held in
            // sReportManager.
            if (sReportManager == null) {
                sReportManager = new ReportManager();
            }

            return sReportManager;
        }
    }

    private void resetSessionID() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4073, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4073, new Class[0], Void.TYPE);
        } else {
            // A random UUID string, so each new session gets an ID unrelated to the previous one.
            mSessionID = UUID.randomUUID().toString();
        }
    }

    /**
     * Time of the latest report in ms; it stays 0 until the first report.
     */
    private long mLastReportTime;
    private String mSessionID;

    public long getSessionInvalidedTime() {
        return mSessionInvalidedTime;
    }

    public void setSessionInvalidedTime(long mSessionInvalidedTime) {
        this.mSessionInvalidedTime = mSessionInvalidedTime;
    }

    public void init(Context applicationContext){
        // Stored for MobclickAgent and for ReportService's constructor; until this runs, report()
        // discards events without error.
        mApplicationContext = applicationContext;
    }

    public Context getContext(){
        return mApplicationContext;
    }

    /**
     *  设置上报地址
     * @param url
     */
    public void setRemoteUrl(String url) {
        if(PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 4074, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 4074, new Class[]{String.class}, Void.TYPE);
        } else {
            // This creates the ReportService singleton if needed, and its constructor reads the
            // context held here at that moment, so call init() before this.
            ReportService.getInstance().setReportUrl(url);
        }
    }

    /**
     * 应用上下文
     */
    private Context mApplicationContext;

    /**
     *  本地上报数据
     * @param reportInfo
     */
    public void report(ReportInfo reportInfo) {
        if(PatchProxy.isSupport(new Object[]{reportInfo}, this, changeQuickRedirect, false, 4075, new Class[]{ReportInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reportInfo}, this, changeQuickRedirect, false, 4075, new Class[]{ReportInfo.class}, Void.TYPE);
        } else {
            // The context check comes before the null check, so report(null) before init() returns
            // quietly instead of throwing.
            if(mApplicationContext == null){
                return;
            }

            if (reportInfo == null) {
                throw new NullPointerException("Report Info can not be null.");
            }

            //配置基础信息
            configBasic(reportInfo);

            // configBasic has already run at this point, so the cached record carries its
            // timestamp, session ID and user info.
            if (mReportCache == null) {
                mReportCache = new ClickReport();
            }
            mReportCache.report(reportInfo);

            //umeng 上报
            if(reportInfo.getExtras() != null && reportInfo.getExtras().size() != 0){
                // getExtras() never returns null because it creates an empty map, so the branch
                // depends only on size: records with params send them as event attributes, and
                // records without send only the action id.
                MobclickAgent.onEvent(mApplicationContext,reportInfo.getActionId(),reportInfo.getExtras());
                L.e("mobclick has extras actionId:"+reportInfo.getActionId());
            }else{
                MobclickAgent.onEvent(mApplicationContext,reportInfo.getActionId());
                L.e("mobclick no extras actionId:"+reportInfo.getActionId());
            }
        }
    }

    /**
     *  配置上报信息
     * @param reportInfo
     */
    private void configBasic(ReportInfo reportInfo) {
        if(PatchProxy.isSupport(new Object[]{reportInfo}, this, changeQuickRedirect, false, 4076, new Class[]{ReportInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reportInfo}, this, changeQuickRedirect, false, 4076, new Class[]{ReportInfo.class}, Void.TYPE);
        } else {
            //重置session
            if (System.currentTimeMillis() - mLastReportTime > getSessionInvalidedTime()) {
                // Example with the default timeout: if the previous report came at t and this one
                // at t + 25 min, the gap of 1,500,000 ms exceeds 1,200,000 and a new session
                // starts; at t + 15 min, 900,000 ms keeps the current session.
                resetSessionID();
            }

            // Refreshed on every report, so a session lasts as long as reports arrive less than
            // the timeout apart; the record's timestamp equals this value.
            mLastReportTime = System.currentTimeMillis();
            reportInfo.setReportTimestamp(mLastReportTime);
            reportInfo.setSessionID(mSessionID);

            // With no provider, userInfo stays as the caller left it; with a provider, its map
            // replaces any userInfo the caller set.
            if (getIReportUserInfo() != null){
                reportInfo.setUserInfo(getIReportUserInfo().getReportUserInfo());
            }
        }
    }

    /**
     *  上报本地缓存所有数据
     */
    public void reportAll() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4077, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4077, new Class[0], Void.TYPE);
        } else {
            // Creates the same cache that report() uses if no report has happened yet, so a flush
            // before any report works on an empty new cache.
            if (mReportCache == null) {
                mReportCache = new ClickReport();
            }
            mReportCache.reportAll();
        }
    }

    /**
     *  构造数据
     * @return
     */
    public ReportInfoBuilder newReportBuilder() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4078, new Class[0], ReportInfoBuilder.class)) {
            return (ReportInfoBuilder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4078, new Class[0], ReportInfoBuilder.class);
        } else {
            return new ReportInfoBuilder();
        }
    }

    /**
     *  构造上报信息
     */
    public static class ReportInfoBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Each builder holds a single record; build() returns it without copying, so further
         * setActionId or addParams calls change the record already handed out.
         */
        private ReportInfo mReportInfo;

        public ReportInfoBuilder() {
            mReportInfo = new ReportInfo();
        }

        public ReportInfoBuilder setActionId(String actionId) {
            if(PatchProxy.isSupport(new Object[]{actionId}, this, changeQuickRedirect, false, 4079, new Class[]{String.class}, ReportInfoBuilder.class)) {
                return (ReportInfoBuilder)PatchProxy.accessDispatch(new Object[]{actionId}, this, changeQuickRedirect, false, 4079, new Class[]{String.class}, ReportInfoBuilder.class);
            } else {
                mReportInfo.setActionId(actionId);
                return this;
            }
        }

        public ReportInfoBuilder addParams(String key, String value) {
            if(PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 4080, new Class[]{String.class, String.class}, ReportInfoBuilder.class)) {
                return (ReportInfoBuilder)PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 4080, new Class[]{String.class, String.class}, ReportInfoBuilder.class);
            } else {
                // getExtras() creates the map on first use, and a repeated key overwrites the
                // earlier value.
                mReportInfo.getExtras().put(key, value);
                return this;
            }
        }

        public ReportInfo build() {
            return mReportInfo;
        }
    }

}
