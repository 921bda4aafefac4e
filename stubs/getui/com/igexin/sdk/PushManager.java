/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which no registry serves; written
 * from the project's callers (SplashPresent, MainActivity, LoginPresenter, the installment
 * presenters, SysDetailFragment). No push server is reached: initialize gives this install a
 * client id (a UUID kept in SharedPreferences), registerPushIntentService hands that id to the
 * app's GTIntentService, and sendTransmitMessage lets a test deliver a transmit message to it.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final String PREF_NAME = "getui_stand_in";
    private static final String PREF_CLIENT_ID = "client_id";
    private static PushManager sInstance;

    private String mClientId;
    private Class<? extends GTIntentService> mIntentService;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /**
     * 初始化推送：生成（或读出）本次安装的 client id。userServiceName 为应用自己的推送服务，此处不启动。
     */
    public void initialize(Context context, Class<?> userServiceName) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mClientId = sp.getString(PREF_CLIENT_ID, null);
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(PREF_CLIENT_ID, mClientId).apply();
        }
        deliverClientId(context);
    }

    /**
     * 注册接收透传消息与 client id 的服务。
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        mIntentService = userIntentService;
        deliverClientId(context);
    }

    /**
     * Client id of this install; null until initialize has run.
     */
    public String getClientid(Context context) {
        return mClientId;
    }

    /**
     * Test entry: starts the registered GTIntentService with a transmit message, which it passes to
     * onReceiveMessageData.
     */
    public void sendTransmitMessage(Context context, String taskId, String messageId, byte[] payload) {
        if (mIntentService == null) {
            return;
        }
        context.startService(new Intent(context, mIntentService)
                .putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_TASK_ID, taskId)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    private void deliverClientId(Context context) {
        if (mClientId == null || mIntentService == null) {
            return;
        }
        context.startService(new Intent(context, mIntentService)
                .putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, mClientId));
    }
}
