/*
 * Action codes a notice can carry. EventManager.getProxy uses them as switch cases, so each value
 * must stay distinct. Codes from 0x17 up are reached from custom notices through
 * CustomEvent.getActionByEvent.
 */
package com.brivivo.app.cheok.service.constant;

public class ProtocolEventAction {
    public static final int ACTION_COMMON_NOTICE = 0x01;// 1：普通通知
    public static final int ACTION_CUSTOME = 0x02;// 2：自定义通知


    public static final int ACTION_OPEN_APP = 0x03;// 3: 打开APP,默认前台

    /**
     * 实时推送的事件
     */
    public static final int ACTION_GO_LIVING_DONE = 0x17;//在视频页时关闭该页并跳转



    //自定义通知
    public static final int ACTION_CHECK_APP_UPDATE = 0x24;//app更新
    public static final int ACTION_JUMP_LOCATION = 0x25;//页面跳转
    public static final int ACTION_CHECK_STATIC_DATA = 0x26;//实时数据/配置
    public static final int ACTION_SYNC = 0x23;//静默同步



}
