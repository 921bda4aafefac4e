/*
 * Handles the static-data action. The notice's "data" extra holds a JSON list of entries, each
 * with a type and an optional specified time. Each entry triggers a remote update on the sync
 * event that SyncEventFactory returns for that type.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import android.text.TextUtils;

import com.brivivo.app.cheok.service.SyncEventFactory;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.List;

public class CheckStaticDataEvent extends AbstractEvent {

    @Override
    public void handleInfo(NoticeHandelEntity info) {
        super.handleInfo(info);
        // As in CheckAppUpdateEvent, extras are null-checked here.
        String data = info.getExtras() == null ? null : info.getExtras().get("data");
        if (!TextUtils.isEmpty(data)) {
            List<StaticEventData> dataList = GsonUtil.toList(data, StaticEventData.class);
            // A null or empty list updates nothing.
            if (dataList != null && dataList.size() > 0) {
                for (StaticEventData eventData : dataList) {
                    // A missing or zero specifyTime skips setSyncTime; otherwise the time is set
                    // before remoteUpdate is called. Example: {"type":2,"specifyTime":5000} calls
                    // setSyncTime(5000) and then remoteUpdate(), while {"type":8} only calls
                    // remoteUpdate().
                    if (eventData.getSpecifyTime() != 0) {
                        SyncEventFactory.getEventByType((eventData.getType())).setSyncTime(eventData.getSpecifyTime());
                        SyncEventFactory.getEventByType((eventData.getType())).remoteUpdate();
                    } else {
                        SyncEventFactory.getEventByType((eventData.getType())).remoteUpdate();
                    }
                }
            }
        }
    }

    /**
     * Shape of one list entry as parsed by GsonUtil; fields absent from the JSON keep their
     * default of 0.
     */
    class StaticEventData {
        private int type;
        private long specifyTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getSpecifyTime() {
            return specifyTime;
        }

        public void setSpecifyTime(long specifyTime) {
            this.specifyTime = specifyTime;
        }
    }
}
