/*
 * Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk), which no registry serves;
 * written from the project's subclass PushIntentService. A Service whose start intents come from
 * PushManager (client id, transmit message); each is passed to the matching callback on the main
 * thread, then the service stops itself.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String EXTRA_TYPE = "gt_type";
    static final String EXTRA_CLIENT_ID = "gt_client_id";
    static final String EXTRA_TASK_ID = "gt_task_id";
    static final String EXTRA_MESSAGE_ID = "gt_message_id";
    static final String EXTRA_PAYLOAD = "gt_payload";
    static final int TYPE_CLIENT_ID = 1;
    static final int TYPE_TRANSMIT = 2;

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage);

    /**
     * Only client id and transmit intents are dispatched; this stub never calls
     * onReceiveServicePid, onReceiveOnlineState or onReceiveCommandResult, which the Getui SDK
     * does call.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case TYPE_CLIENT_ID:
                    onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                    break;
                case TYPE_TRANSMIT:
                    onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(EXTRA_TASK_ID),
                            intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getByteArrayExtra(EXTRA_PAYLOAD)));
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
