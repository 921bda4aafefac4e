package com.brivivo.app.cheok.service.event;

import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;

/**
 * Handler for one notice action: on arrival, on notification click, and for deferred work.
 */
public interface IEvent {

    /**
     * 处理传入信息：立即执行
     *
     * @param info 传入信息：内含事件和简介
     */
    void handleInfo(NoticeHandelEntity info);

    /**
     * 点击通知后实现 后台数据
     *
     * @param info 传入信息：内含事件和简介
     */
    void doClickNoti(NotiInfoEntry info);

    /**
     * 处理缓存的未处理事件
     */
    void handleNotDeal();
}
