/*
 * Runs in the background on a ten-second timer started in onCreate and periodically asks the
 * server which kinds of base data have changed. Each tick advances two counters: one triggers
 * pollRequest and the other triggers a memory log. pollRequest sends the locally stored update
 * times from SyncEventFactory. A successful reply's status list goes to doPolling, which asks the
 * same factory for the handler of each flagged type. onStartCommand also polls at once, and
 * onDestroy stops the timer.
 */
package com.brivivo.app.cheok.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台轮询网络更新数据服务
 */

public class AikaService extends Service {
    /**
     * Set by the Robust patch library when a patch for this class is loaded; while it is null,
     * each PatchProxy.proxy check reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int AIKA_SERVICE_POLLING_INTERVAL = 5 * 60 * 1000;
    private static final int AIKA_MEMORY_MONITOR_INTERVAL = 3 * 60 * 1000;
    /**
     * Milliseconds counted since the last poll; mPollTask advances it in fixed 10 s steps instead
     * of reading a clock.
     */
    private long mCurrentServiceInterval = 0;
    private long mCurrentMonitorInterval = 0;
    private Timer mPollTimer;
    private TimerTask mPollTask = new TimerTask() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3394, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Each tick adds 10 s, and the first tick runs at 0 ms and already counts 10 s. So the
            // 30th tick, at 290 s, reaches 300000 and polls, and the 18th tick, at 170 s, reaches
            // 180000 and logs memory.
            mCurrentServiceInterval += 10 * 1000;
            mCurrentMonitorInterval += 10 * 1000;
            if (mCurrentServiceInterval >= AIKA_SERVICE_POLLING_INTERVAL) {
                pollRequest();
                mCurrentServiceInterval = 0;
            }
            if (mCurrentMonitorInterval >= AIKA_MEMORY_MONITOR_INTERVAL) {
                mCurrentMonitorInterval = 0;
                printMemoryInfoWhenTrim();
            }
        }
    };

    /**
     * 已用内存超过最大可用内存的3/4时，输出内存信息。
     */
    private void printMemoryInfoWhenTrim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        long dalvikMax = runtime.maxMemory();
        long dalvikUsed = runtime.totalMemory() - runtime.freeMemory();
        // Heap in use is total minus free. With a 256 MB maximum, the log appears only above 192
        // MB, and every size is written in KB.
        if (dalvikUsed > 3 * dalvikMax / 4) {
            StringBuilder sb = new StringBuilder();
            sb.append("Dalvik");
            sb.append(" max=" + dalvikMax / 1024);
            sb.append(" total=" + runtime.totalMemory() / 1024);
            sb.append(" used=" + dalvikUsed / 1024);
            L.i(sb.toString());
        }
    }


    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPollTimer = new Timer();
        mPollTimer.schedule(mPollTask, 0, 10000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 3390, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Polls on every start request in addition to the timer, and calls ADHelper with a null
        // argument to check whether ads need updating.
        pollRequest();
        ADHelper.getInstance().requestIsUpdateAd(null);
        // START_STICKY asks the system to recreate the service after it is killed, which starts a
        // new timer through onCreate.
        return START_STICKY;
    }

    /**
     * polling操作入口。
     * 1、根据不同系别数据轮询返回结果，调用相应系别数据更新机制。
     */
    private void doPolling(List<SyncStatus> statusList) {
        if (PatchProxy.proxy(new Object[]{statusList}, this, changeQuickRedirect, false, 3391, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == statusList || statusList.size() <= 0) {
            return;
        }
        for (SyncStatus item : statusList) {
            if (item.getIsNeedUpdate() == 1) {
                // Only entries flagged 1 are acted on; a type the factory does not know yields
                // null and is skipped.
                ISyncEvent syncEvent = SyncEventFactory.getEventByType(item.getEventType());
                if (syncEvent != null)
                    syncEvent.remoteUpdate();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
		// Returning null makes this a start-only service that clients cannot bind to.
		return null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        mPollTimer.cancel();
    }

    /**
     * 轮询网络请求
     */
    private void pollRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RequestObject request = new RequestObject();
        request.setAction("pollEvent");
        // The events parameter is the JSON of every locally stored status, so the server receives
        // each type's last update time.
        request.addParam("events", SyncEventFactory.getEventStatusJson());
        RequestManager.getInstance().makeRequest(request).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject object) {
                if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 3395, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (object.isSuccess() && object.getAction() == "pollEvent") {
                    // The reply payload is cast to a status list without a check, and each entry's
                    // isNeedUpdate decides whether that type is refetched.
                    List<SyncStatus> syncStatusList = (List<SyncStatus>) object.getObject();
                    doPolling(syncStatusList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3396, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                e.printStackTrace();
            }
        });
    }
}
