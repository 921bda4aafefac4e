/*
 * Contract that the handlers from SyncEventFactory implement, so the polling service can make any
 * data type refresh itself through remoteUpdate, with hooks for the request, local storage and
 * completion. OnDataChanged carries SyncEventExData to listeners.
 */
package com.brivivo.app.cheok.service;

import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;

/**
 * 发送请求的方式数据接口
 */
public interface ISyncEvent {
    interface OnDataChanged {
        void onDataChanged(SyncEventExData exData);
    }

    /**
     * 获取向服务端请求时的参数信息
     */
    RequestObject getRequestObject();

    /**
     * 更新数据成功后，完成跳转或某些操作
     */
    void onFinishUpdate();

    /**
     * 更新数据成功后，长久保存数据
     */
    void updateLocal(HttpObject httpObject);

    /**
     * 远端服务器数据更新
     */
    void remoteUpdate();

    /**
     * 同步本系别数据更新时间
     */
    void setSyncTime(long time);
}
