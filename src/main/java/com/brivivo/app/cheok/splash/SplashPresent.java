/*
 * Runs the splash screen's startup. init registers the push services, creates a Handler on the
 * calling thread with the view as its callback, and starts a thread that runs initBasicData. That
 * method does version-update housekeeping, starts the polling service and the hotfix check, and
 * sends the view SHOW_AD or SHOW_AD_DEF. It then starts a one-second countdown on the Handler,
 * which shows the main UI and finishes the view once second reaches 0. The view changes second
 * through setSecond, which shortens or restarts the countdown.
 */
package com.brivivo.app.cheok.splash;

import android.animation.Animator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.util.DBHelper;
import com.brivivo.app.cheok.model.ad.ADInfoVo;
import com.brivivo.app.cheok.service.AikaService;
import com.brivivo.app.cheok.service.receiver.GTCustomService;
import com.brivivo.app.cheok.service.receiver.PushIntentService;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hotfix.HotfixManager;
import com.brivivo.app.commonlib.version.VersionUtil;
import com.igexin.sdk.PushManager;

public class SplashPresent implements SplashContract.Present, Runnable, Animator.AnimatorListener{
    private SplashContract.View mView;
    private Handler mHandler;
    /**
     * Seconds left in the countdown: it starts at 3, each tick lowers it, and setSecond can
     * overwrite it.
     */
    private int second = SPLASH_DURATION_LIMIT;
    private Runnable mTimerRunnable = null;
    /**
     * Written on the startup thread when a version update is found, and read by the view when it
     * leaves.
     */
    private boolean isFirstInit = false;

    /**
     * Durations in seconds, used both for the fade length and as countdown starting values.
     */
    public static final int DEFAULT_DURATION_LIMIT = 1;
    public static final int SPLASH_DURATION_LIMIT = 3;

    /**
     * Message codes read by SplashActivity.handleMessage.
     */
    public final static int SHOW_AD = 2;
    public final static int SHOW_AD_DEF = 3;

    public SplashPresent(@NonNull SplashContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
        PushManager.getInstance().initialize(MyApplication.getInstance(), GTCustomService.class);
        PushManager.getInstance().registerPushIntentService(MyApplication.getInstance(), PushIntentService.class);
        // The Handler binds to the calling thread's looper, so init must run on the main thread
        // for view callbacks and timer ticks to run there. It must also exist before the thread
        // starts, because initBasicData posts through it.
        mHandler = new Handler(mView);
        new Thread(this).start();
    }

    @Override
    public void startPollService() {
        MyApplication.getInstance().startService(new Intent(MyApplication.getInstance(), AikaService.class));
    }

    @Override
    public void initBasicData() {
        // Read before the update check; -1 is the default when nothing is stored, and a stored -2
        // stops PREF_APP_CONFIG from being cleared.
        int versionCode = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_KEY_VERSION_CODE", -1);

        //更新app版本信息 备用的 清除app_config信息
        if (VersionUtil.isVersionUpdate(MyApplication.getInstance())) {
            //存新数据 仅仅是备份作用
            PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_VERSION_NUMBER",
                    VersionUtil.getAppVersionName(MyApplication.getInstance()));

            //app更新 清除app_config信息
            if (versionCode != -2) {
                PreferenceUtil.getInstance(0, MyApplication.getInstance()).setStringPreference("PREF_APP_CONFIG", "");
            }
            //清除静态文件更新时间 更新
            resetServicePref();

            // Only set after a version update.
            isFirstInit = true;

            //复制数据库
            VersionUtil.copyDbFromAsset(MyApplication.getInstance(), "cheok_static");
            // The static database is copied from assets before it is initialised.
            DBHelper.getInstance().initStaticDb();

            WebCommonUtil.copyFromAssert();
        }
        // The steps from here on run on every launch, not only after an update.
        WebCommonUtil.checkH5();

        //启动拉数据Service
        startPollService();

        //check for hotfix
        HotfixManager.getInstance().checkUpdate();

        //检测是否有广告 广告要预加载才有
        checkAd();

        //开启总计时器
        startTimer();
    }

    private void resetServicePref() {
        // Writes the same defaultTime to each static-data update-time key and a fixed value to
        // four banner time keys, then resets PREF_BBC_STATUS to 0.
        PreferenceUtil pf = PreferenceUtil.getInstance(0, MyApplication.getInstance());
        long defaultTime = 1523602800000L;//2018-4-13 15:0:0
        pf.setLongPreference("PREF_STATIC_CAR_BRAND_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_CAR_MODEL_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_CAR_STYLE_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_CAR_FACTORY_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_BREAK_RULE_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_STATIC_CONFIG", defaultTime);
        pf.setLongPreference("PREF_STATIC_AD_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_REGION_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_STATIC_PATH_CONFIG_UPDATE_TIME", defaultTime);
        pf.setLongPreference("PREF_PLACEHOLDER_AD_UPDATE_TIME", defaultTime);

        pf.setLongPreference("PREF_TIME_HOME_TOPBANNER", 31536000000L);
        pf.setLongPreference("PREF_TIME_LIST_FLOWBANNER", 31536000000L);
        pf.setLongPreference("PREF_TIME_SERVICE_TOPBANNER", 31536000000L);
        pf.setLongPreference("PREF_TIME_APP_STARTPAGE", 31536000000L);

        PreferenceUtil.getInstance(0, MyApplication.getInstance()).setIntegerPreference("PREF_BBC_STATUS", 0);
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public boolean getIsFirstInit() {
        return isFirstInit;
    }

    /**
     * 检测是否有广告 广告要预加载才有
     */
    private void checkAd() {
        // Runs on the startup thread, and the Handler delivers the message to the view on its own
        // looper; a null ad sends SHOW_AD_DEF instead.
        ADInfoVo advertInfo = getAd();
        if (advertInfo != null){
            Message msg = mHandler.obtainMessage(SHOW_AD, advertInfo);
            mHandler.sendMessage(msg);
        }else {
            mHandler.sendEmptyMessage(SHOW_AD_DEF);
        }
    }

    public ADInfoVo getAd(){
        return ADHelper.getInstance().getShowAd();
    }

    public void startTimer() {
        // Each tick runs on the Handler's thread and re-posts itself through mTimerRunnable. With
        // second = 3, the ticks at 1, 2 and 3 s show 3, 2 and 1 and bring it down to 0. The tick
        // at 4 s shows 0, opens the main UI, finishes the view unless it is already finishing, and
        // posts nothing more. After setSecond(0), the first tick leaves.
        mTimerRunnable = new Runnable() {
            @Override
            public void run() {
                if (second <= 0){
                    if (!mView.isUIFinish()){
                        mView.updateTime(second);
                        mView.showMainUI();
                        mView.finishUI();
                    }
                }else {
                    mView.updateTime(second);
                    second--;
                    mHandler.postDelayed(mTimerRunnable, 1000L);
                }
            }
        };
        // The first tick is delayed by one second, so the message checkAd sent just before is
        // handled first.
        mHandler.postDelayed(mTimerRunnable, 1000L);
    }

    @Override
    public void run() {
        // Body of the startup thread started by init, which keeps initBasicData's preference,
        // asset and database work off the main thread.
        initBasicData();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
