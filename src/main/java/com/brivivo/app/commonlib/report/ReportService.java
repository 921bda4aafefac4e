/*
 * Uploads batches of ReportInfo to a configured URL and keeps each user's batch as a JSON string
 * in preferences. reportRemote() serialises the list on the caller's thread, then queues one HTTP
 * request on SERIAL_EXECUTOR. That executor feeds the shared thread pool one task at a time, so
 * uploads run in submission order. A successful response replaces ReportManager's session timeout
 * and calls onSuccess; any other outcome calls onFailed. The preference helper is built from
 * ReportManager's context when the singleton is first created, so ReportManager.init() has to run
 * before first use.
 */
package com.brivivo.app.commonlib.report;

import android.text.TextUtils;

import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.ThreadPool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * @Description: 数据上报服务类
 */
public class ReportService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static ReportService sReportService;
    /**
     * The shared pool that actually runs uploads; SerialExecutor only decides when each upload is
     * handed to it.
     */
    public static final Executor THREAD_POOL_EXECUTOR = ThreadPool.getInstance().getExecutor();
    /**
     * Static, so uploads from every caller pass through one queue.
     */
    public static final Executor SERIAL_EXECUTOR = new ReportService.SerialExecutor();
    /**
     * Set through ReportManager.setRemoteUrl.
     */
    private String mReportUrl;
    /**
     * Nothing shown sets this to false, so while it stays true every request carries syncSymbol=1.
     */
    private boolean syncSymbol = true;

    public static ReportService getInstance() {
        if(PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, 4081, new Class[0], ReportService.class)) {
            return (ReportService)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, 4081, new Class[0], ReportService.class);
        } else {
            if(sReportService == null) {
                sReportService = new ReportService();
            }

            return sReportService;
        }
    }

    /**
     * Created once in the constructor; each user's batch is stored under the user number as a
     * string key, e.g. user 42 under "42".
     */
    private PreferenceUtil mPreferenceUtil;

    public void setReportUrl(String reportUrl) {
        mReportUrl = reportUrl;
    }

    /**
     *  将信息集合通过轮询队列信息上报到数据端
     * @param reportInfos
     * @param reportListener
     */
    public void reportRemote(List<ReportInfo> reportInfos, final ReportService.IReportListener reportListener) {
        if(PatchProxy.isSupport(new Object[]{reportInfos, reportListener}, this, changeQuickRedirect, false, 4082, new Class[]{List.class, ReportService.IReportListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reportInfos, reportListener}, this, changeQuickRedirect, false, 4082, new Class[]{List.class, ReportService.IReportListener.class}, Void.TYPE);
        } else {
            // No listener callback fires in this branch, so a caller waiting for onSuccess or
            // onFailed hears nothing.
            if (TextUtils.isEmpty(mReportUrl)) {
                L.e("report url can not be null.");
            } else {
                // Serialised here, before queuing, so changes to the list after this call do not
                // change what is sent.
                String reportJson = GsonUtil.Object2Json2(reportInfos);
                final RequestObject requestObject = new RequestObject();
                requestObject.addParam("reportInfo", reportJson);
                if (syncSymbol) {
                    requestObject.addParam("syncSymbol", "1");
                }
                // The app ID is read at call time, not when the queued request runs.
                requestObject.addParam("appID", "" + ReportManager.getInstance().getAppID());
                // The request and the listener callbacks run later on a pool thread, not on the
                // caller's thread.
                SERIAL_EXECUTOR.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4086, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4086, new Class[0], Void.TYPE);
                        } else {
                            //发起一次http请求
                            HttpObject httpObject = RequestManager.getInstance().doRequestRawHttpObject(1, mReportUrl, requestObject, AppDataRsp.class, false);
                            // A null result and an unsuccessful result both count as failure.
                            if (httpObject != null && httpObject.isSuccess()) {
                                //更新接口参数
                                if (httpObject.getObject() != null && httpObject.getObject() instanceof AppDataRsp) {
                                    // The server's sessionExpireTime becomes ReportManager's
                                    // session gap in ms; with a value of 0, any later report opens
                                    // a new session.
                                    AppDataRsp appDataRsp = (AppDataRsp) httpObject.getObject();
                                    ReportManager.getInstance().setSessionInvalidedTime((appDataRsp.getSessionExpireTime()));
                                }

                                if (reportListener != null) {
                                    reportListener.onSuccess();
                                }
                            } else {
                                //接口异常，回调失败
                                if (reportListener != null) {
                                    reportListener.onFailed();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public List<ReportInfo> getRepInfosFromPref(int reportUser) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(reportUser)}, this, changeQuickRedirect, false, 4083, new Class[]{Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(reportUser)}, this, changeQuickRedirect, false, 4083, new Class[]{Integer.TYPE}, List.class);
        } else {
            String s = mPreferenceUtil.getStringPreference("" + reportUser);
            // An absent or empty stored value yields null rather than an empty list, so callers
            // must check for null.
            return TextUtils.isEmpty(s) ? null : (List) GsonUtil.toList(s, ReportInfo.class);
        }
    }

    /**
     * Writes an empty string instead of removing the key, which makes getRepInfosFromPref return
     * null for this user.
     */
    public void delReportInfo(int reportUser) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(reportUser)}, this, changeQuickRedirect, false, 4084, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(reportUser)}, this, changeQuickRedirect, false, 4084, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            //清空sp 本地列表
            mPreferenceUtil.setStringPreference("" + reportUser, "");
        }
    }

    public void saveReportInfo(int reportUser, List<ReportInfo> reportInfos) {
        if(PatchProxy.isSupport(new Object[]{Integer.valueOf(reportUser), reportInfos}, this, changeQuickRedirect, false, 4085, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(reportUser), reportInfos}, this, changeQuickRedirect, false, 4085, new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else {
            // Replaces the user's whole stored batch; nothing is merged with what was stored
            // before.
            String jsonReportInfos = GsonUtil.Object2Json2(reportInfos);
            //保存到sp 本地列表
            mPreferenceUtil.setStringPreference("" + reportUser, jsonReportInfos);
        }
    }

    private ReportService() {
        // Reads ReportManager's context once, at construction.
        mPreferenceUtil = PreferenceUtil.getInstance(0, ReportManager.getInstance().getContext());
    }

    /**
     * Called on the pool thread that ran the upload, once for each reportRemote call made with a
     * non-empty URL.
     */
    public static interface IReportListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Queues tasks and hands them to THREAD_POOL_EXECUTOR one at a time; the next one is submitted
     * only when the previous one finishes.
     */
    private static class SerialExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Pending wrapped tasks; access goes only through the two synchronized methods, which hold
         * this executor's monitor.
         */
        final ArrayDeque<Runnable> mTasks = new ArrayDeque();
        /**
         * The wrapped task currently given to the pool, or null when the executor is idle.
         */
        Runnable mActive;

        private SerialExecutor() {
        }

        public synchronized void execute(final Runnable task) {
            if(PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, 4087, new Class[]{Runnable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, 4087, new Class[]{Runnable.class}, Void.TYPE);
            } else {
                // Each task is wrapped so that finishing it pulls the next task from the queue.
                this.mTasks.offer(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4089, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4089, new Class[0], Void.TYPE);
                        } else {
                            try {
                                task.run();
                            } finally {
                                // Runs in finally, so a task that throws does not stall the rest
                                // of the queue.
                                SerialExecutor.this.scheduleNext();
                            }
                        }
                    }
                });
                // Only an idle executor starts work here; otherwise the running task's finally
                // block will reach this one.
                if(this.mActive == null) {
                    this.scheduleNext();
                }
            }
        }

        public synchronized void scheduleNext() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4088, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4088, new Class[0], Void.TYPE);
            } else {
                // poll() returns null on an empty queue, which marks the executor idle so the next
                // execute() starts it again.
                this.mActive = this.mTasks.poll();
                if (this.mActive != null) {
                    ReportService.THREAD_POOL_EXECUTOR.execute(this.mActive);
                }
            }
        }
    }
}
