/*
 * Batches ReportInfo entries and uploads them through ReportService once a time or count limit set
 * by the subclass is reached, and saves the pending list when neither limit is met. The
 * constructor loads stored entries for action type 1. report() appends under the instance lock,
 * then either uploads through reportExactly() or saves. reportExactly() copies and clears the list
 * before the asynchronous remote call. Success restarts the time window and failure puts the copy
 * back, and both then save the list. Each method except the constructor first asks PatchProxy
 * whether a replacement registered on changeQuickRedirect should supply the result instead.
 */
package com.brivivo.app.commonlib.report.impl;

import com.brivivo.app.commonlib.report.IReport;
import com.brivivo.app.commonlib.report.ReportInfo;
import com.brivivo.app.commonlib.report.ReportService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReport implements IReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Start of the current batching window, read by canReport(); reset only after an upload
     * succeeds.
     */
    private long startMillis;
    /**
     * Pending entries not yet uploaded, guarded by the instance lock; also the list handed to
     * saveReportInfo.
     */
    private List<ReportInfo> mReportInfos;
    /**
     * Fixed at 1; the key under which pending entries are loaded and saved.
     */
    private int actionType;

    public BaseReport() {
        this.startMillis = System.currentTimeMillis();
        this.mReportInfos = new ArrayList<>();
        this.actionType = 1;
        // Replaces the empty list just created with the stored entries; report() creates a new
        // list if this leaves the field null.
        mReportInfos = ReportService.getInstance().getRepInfosFromPref(actionType);
    }


    // Reports once the time limit has passed or enough entries have piled up.
    @Override
    public boolean canReport() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4090, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // With ClickReport's limits of 300000 ms and 20, the twentieth entry triggers an upload
        // even one minute in, and any entry triggers one after more than five minutes. The count
        // test uses >=, the time test a strict >.
        return System.currentTimeMillis() - this.startMillis > getLimitDuration() || ((long) this.mReportInfos.size()) >= getLimitCount();
    }

    @Override
    public void report(ReportInfo reportInfo) {
        if (PatchProxy.proxy(new Object[]{reportInfo}, this, changeQuickRedirect, false, 4091, new Class[]{ReportInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean canReport = false;
        // Appending and checking under one lock ties the size tested to this append; the upload or
        // save runs after the block, in methods that take the same lock again.
        synchronized (this) {
            if (this.mReportInfos == null) {
                this.mReportInfos = new ArrayList();
            }
            this.mReportInfos.add(reportInfo);
            canReport = canReport();
        }

        if (canReport) {
            reportExactly();
        } else {
            saveReport();
        }
    }

    /**
     * Entries added while the remote call is in flight go into the cleared field, not into
     * tempList, so they are not part of this upload.
     */
    private synchronized void reportExactly() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final List<ReportInfo> tempList = makeTempList();
        clearReport();
        ReportService.getInstance().reportRemote(tempList, new ReportService.IReportListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Restarting the window here means a failed upload leaves the time limit exceeded,
                // so the next report() tries again at once.
                startMillis = System.currentTimeMillis();
                tempList.clear();
                // At this point the field holds only entries added since the copy was taken, so
                // those are what get saved.
                saveReport();
            }

            @Override
            public void onFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Locks the outer instance because this here is the listener; the failed entries
                // are appended after any newer ones.
                synchronized (BaseReport.this) {
                    mReportInfos.addAll(tempList);
                }
                saveReport();
            }
        });
    }

    private synchronized void saveReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Saves the whole pending list, not only the newest entry.
        ReportService.getInstance().saveReportInfo(this.actionType, this.mReportInfos);
    }

    /**
     * Returns a separate list so that clearReport() emptying the field does not empty the batch
     * being sent.
     */
    public List<ReportInfo> makeTempList() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4094, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.mReportInfos);
        return arrayList;
    }

    @Override
    public void reportAll() {
        boolean hasInfos = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // A null or empty list skips the upload; otherwise every pending entry is sent,
            // whatever the limits say.
            if (this.mReportInfos != null && !this.mReportInfos.isEmpty()) {
                hasInfos = true;
            }
        }
        if (hasInfos) {
            reportExactly();
        }
    }

    public void clearReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empties the list in place, so the field keeps pointing at the same object.
        this.mReportInfos.clear();
    }
}
