/*
 * Event numbers inside a custom notice. CustomEvent.getActionByEvent maps 18, 19, 20 and 23 to
 * actions 0x24, 0x26, 0x25 and 0x17.
 */
package com.brivivo.app.cheok.service.constant;

public class ProtocolEventType {
    //自定义通知
    public static final int TYPE_CHECK_APP_UPDATE = 18;//app更新
    public static final int TYPE_JUMP_LOCATION = 20;//页面跳转
    public static final int TYPE_CHECK_STATIC_UPDATE = 19;//静态数据


    public static final int TYPE_GO_LIVING_DONE = 23;//实时推送



}
