/*
 * Handles the app-update action by taking the notice's "data" extra, converting it with
 * AppUpdateModel as the target type, and passing the result to UpdateManager on the main thread.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivo.app.cheok.common.util.UpdateManager;
import com.brivivo.app.cheok.model.AppUpdateModel;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.http.HttpObjectUtil;

public class CheckAppUpdateEvent extends AbstractEvent {

    @Override
    public void handleInfo(NoticeHandelEntity info) {
        super.handleInfo(info);
        if (info.getExtras() != null) {
            final String data = info.getExtras().get("data");
            // Posted to the main looper so UpdateManager runs on the main thread whichever thread
            // delivers the notice. With no extras map, nothing is posted.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    if (!TextUtils.isEmpty(data)) {
                        UpdateManager.getInstance().HandleResult(HttpObjectUtil.gsonToHttpObject(data,AppUpdateModel.class));
                    }
                }
            });
        }
    }
}
