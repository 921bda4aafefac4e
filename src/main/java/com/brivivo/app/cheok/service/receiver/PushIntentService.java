/*
 * Receives callbacks from the push SDK's intent service. When a client id arrives and a user is
 * logged in, it asks PushHelper to bind the device to that id. Each transmitted payload is decoded
 * as JSON into a NotiInfoEntry and handed to NotificationHelper to process and show. Process id,
 * online state and command result callbacks do nothing.
 */
package com.brivivo.app.cheok.service.receiver;

import android.content.Context;

import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.common.util.NotificationHelper;
import com.brivivo.app.cheok.common.util.PushHelper;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        L.i("getui clienid "+clientid);
        // Without a logged-in user the id is only logged, and no bind request is sent here.
        if (UserInfoManager.getInstance().isLogin()){
            PushHelper.getInstance().sendBindDeviceRequest(clientid);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload != null) {
            // The bytes are decoded with the platform's default charset before JSON parsing.
            String message=new String(payload);
            L.i("receiver new message "+message);
            try {
                NotiInfoEntry infoMode=GsonUtil.json2T(message,NotiInfoEntry.class);
                // A null parse result is only logged with the raw message. Exceptions from parsing
                // or from showing the notification are printed by the catch below.
                if (infoMode!=null){
                    NotificationHelper.getInstance().dealAndShowNotification(infoMode);
                }else {
                    L.w("Notice infoMode is empty "+ message);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            L.w("receiver null payload");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

}
