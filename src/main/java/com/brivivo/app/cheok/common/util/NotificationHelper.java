/*
 * Decides how an incoming push entry is handled. The entry is dropped if it needs a login the user
 * lacks. It is shown as a system notification when the main screen is absent or the app is in the
 * background. Otherwise it is handled through EventManager on the UI thread while the app is in
 * front. The helper can also bring the app to the front and holds a login-reminder flag for other
 * code to set and read.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Intent;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.service.event.EventManager;
import com.brivivo.app.cheok.service.event.eventImpl.CustomEvent;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.event.protocle.NotificationEntry;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.L;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 功能描述: 推送通知助手类
 */
public class NotificationHelper {

    private static NotificationHelper sNotificationHelper;
    private AppManager mAppManager;
    private boolean isNeedRemindLogin = false;

    private NotificationHelper() {
        mAppManager = AppManager.getAppManager();
    }

    /**
     * Lazily creates the single shared helper on first use.
     */
    public static NotificationHelper getInstance() {
        if (sNotificationHelper == null) {
            sNotificationHelper = new NotificationHelper();
        }
        return sNotificationHelper;
    }

    public void dealAndShowNotification(NotiInfoEntry notiInfoEntry) {
        final NotificationEntry notificationEntry = notiInfoEntry.getNotification();
        final NoticeHandelEntity handelEntity = notiInfoEntry.getHandleInfo();
        // 1.判断是否需要展示通知  2.根据action进行处理  3.根据前后台状态进行显示

        if (!isForbidNoti(notificationEntry)) {
            // MainActivity being absent from the activity stack counts like background, so the
            // notification is shown even if another screen is in front.
            if (mAppManager.getActivity(MainActivity.class) == null || MyApplication.getInstance().isInBackground()) {
                showNotification(notiInfoEntry, notificationEntry);
            } else {
                // 前台时直接在主线程处理事件
                if (handelEntity.getAction() == 1 || handelEntity.getAction() == 2) {
                    mAppManager.currentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventManager.getProxy(handelEntity.getAction()).handleInfo(handelEntity);
                        }
                    });
                }
            }
        }

    }

    public void startApp() {
        // Opens the boot route through the router when no activity exists.
        Routers.open(MyApplication.getInstance(), "btcust://www.brivivo.com/boot");
    }

    public void wakeUpApp(){
        if(mAppManager.currentActivity() == null){
            startApp();
        }else{
            // Relaunches the current activity's own class. CLEAR_TOP with SINGLE_TOP reuses the
            // existing instance instead of stacking a new one.
            Intent intent = new Intent(AppManager.getAppManager().currentActivity(), AppManager.getAppManager().currentActivity().getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        }
    }

    public boolean isNeedRemindLogin() {
        return isNeedRemindLogin;
    }

    public void setNeedRemindLogin(boolean needRemindLogin) {
        isNeedRemindLogin = needRemindLogin;
    }

    public boolean isForbidNoti(NotificationEntry notificationEntry) {
        // A null entry is never forbidden. Otherwise the entry is blocked only when it needs a
        // login and no user is logged in.
        return notificationEntry != null &&
                notificationEntry.isNeedLogin() && !UserInfoManager.getInstance().isLogin();
    }

    private void showNotification(NotiInfoEntry notiInfoEntry, NotificationEntry notificationEntry) {
        if (notificationEntry != null) {
            // An action-2 entry whose event maps to 35 is handled at once and is still shown as a
            // notification.
            if (notiInfoEntry.getHandleInfo().getAction() == 2 && CustomEvent.getActionByEvent(notiInfoEntry.getHandleInfo().getEvent()) == 35) {
                EventManager.getProxy(notiInfoEntry.getHandleInfo().getAction()).handleInfo(notiInfoEntry.getHandleInfo());
            }
            NotificationCompUtils.getInstance().showNormalNotification(notificationEntry.getTitle(),
                    notificationEntry.getText(), notificationEntry.getLogoUrl(),
                    notificationEntry.isRing(), notificationEntry.isVibrate(), notificationEntry.isClearable(), notiInfoEntry);
        } else {
            // Without display data nothing is shown, but an action-2 entry is still handled.
            L.w("notificationEntry is null");
            if (notiInfoEntry.getHandleInfo().getAction() == 2) {
                EventManager.getProxy(notiInfoEntry.getHandleInfo().getAction()).handleInfo(notiInfoEntry.getHandleInfo());
            }
        }
    }

}
