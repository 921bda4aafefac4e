/*
 * Sets up process-wide services when the app starts and tracks whether any activity is visible.
 * onCreate runs in a fixed order: the singleton and main-thread handler, then environment and
 * report host, HTTP, reporting, hotfix, location and share, and finally the lifecycle callbacks.
 * The callbacks keep a count of started activities, which isInBackground and isFromBackground
 * read. As the HTTP auth listener it logs the user out and opens the login route on an auth
 * failure or a device conflict. It also passes server events to EventManager on the main thread.
 */
package com.brivivo.app.cheok;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivo.app.cheok.common.util.ActivityManager;
import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.constant.Urls;
import com.brivivo.app.cheok.http.OkHttpImpl;
import com.brivivo.app.cheok.service.event.EventManager;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.hotfix.HotfixManager;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.dao.IHttp;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.report.ReportManager;
import com.brivivo.app.commonlib.share.ShareHelper;
import com.github.mzule.activityrouter.router.Routers;

import org.xutils.x;

/**
 * 应用入口：初始化环境、网络、上报、热修复、定位、分享和数据库，并记录应用是否在后台
 */
public class MyApplication extends Application implements IHttp.OnAuthListener {
    /**
     * 上报服务地址（REPORT_HOST）的自定义配置，与环境切换的自定义地址一样保存在app级别的preference中
     */
    public static final String PREF_APP_CUSTOM_REPORT_HOST = "PREF_APP_CUSTOM_REPORT_HOST";

    /**
     * Set first thing in onCreate and read by other classes, for example UserInfoManager when it
     * opens its preference; it stays null until onCreate runs.
     */
    private static MyApplication sInstance;

    /**
     * 处于前台的Activity数量
     */
    private int mStartedCount = 0;
    /**
     * False until the first activity starts, so the very first launch is not reported as a return
     * from the background.
     */
    private boolean mHasStarted = false;
    private boolean mIsFromBackground = false;
    private Handler mMainHandler;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mMainHandler = new Handler(Looper.getMainLooper());
        x.Ext.init(this);

        //环境配置
        AppConfigHelper.getInstance().resetAppConfig();
        // Read after resetAppConfig, so a saved report host that is not empty replaces
        // Urls.REPORT_HOST before the report and hotfix URLs below are built from it.
        String reportHost = PreferenceUtil.getInstance(0, this).getStringPreference(PREF_APP_CUSTOM_REPORT_HOST);
        if (!TextUtils.isEmpty(reportHost)) {
            Urls.REPORT_HOST = reportHost;
        }

        //网络
        RequestManager.getInstance().init(new OkHttpImpl(this), this);
        RequestManager.getInstance().setMainHost(Urls.BASE_URL);
        //BBC活动状态（底部tab样式）
        ActivityManager.getInstance().sendRequest();

        //数据上报
        ReportManager.getInstance().init(this);
        ReportManager.getInstance().setRemoteUrl(Urls.REPORT_HOST + Urls.REPORT_MESSAGE);

        //热修复
        HotfixManager.getInstance().init(this);
        HotfixManager.getInstance().setRemoteUrl(Urls.REPORT_HOST + Urls.UPDATE_REPAIR);
        HotfixManager.getInstance().loadPatch();

        //定位、分享
        LocationHelper.getInstance().init(this);
        ShareHelper.getInstance().init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counts activities that are started but not yet stopped. Moving from A to B
                // starts B before A stops, so the count goes 1, 2, 1 and never reaches 0. Pressing
                // Home stops the last activity and leaves 0, and the next start then sets the
                // flag.
                if (mStartedCount == 0 && mHasStarted) {
                    mIsFromBackground = true;
                }
                mHasStarted = true;
                mStartedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 应用是否在后台（没有可见的Activity）
     */
    public boolean isInBackground() {
        return mStartedCount <= 0;
    }

    /**
     * 是否刚从后台回到前台
     */
    public boolean isFromBackground() {
        return mIsFromBackground;
    }

    /**
     * The callbacks never clear this flag; callers reset it here once they have handled the
     * return.
     */
    public void setFromBackground(boolean fromBackground) {
        mIsFromBackground = fromBackground;
    }

    /**
     * 鉴权未通过：清除登录信息并打开登录页
     */
    @Override
    public void onAuthNotPass(int pStatusCode) {
        UserInfoManager.getInstance().logout();
        Routers.open(this, RouterPath.LOGIN);
    }

    /**
     * 设备冲突（账号在其他设备登录）：同鉴权未通过
     */
    @Override
    public void onDeviceConflict() {
        onAuthNotPass(461);
    }

    /**
     * 服务器推送的事件交给对应的事件处理
     */
    @Override
    public void onServiceEvent(final NoticeHandelEntity pEventEntity, boolean pIsCompletable) {
        // Posted to the main looper so the event proxy always runs on the UI thread, whatever
        // thread reports the event.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventManager.getProxy(pEventEntity.getAction()).handleInfo(pEventEntity);
            }
        });
    }
}
