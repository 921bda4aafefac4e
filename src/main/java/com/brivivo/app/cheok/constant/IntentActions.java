/*
 * String actions for broadcasts and notification clicks, extra keys for notification data, and one
 * int code. Intent filters compare actions by exact string, so a sender and a receiver must share
 * the same constant.
 */
package com.brivivo.app.cheok.constant;

public class IntentActions {

    /**
     *  店铺刷新
     */
    public static final String ACTION_SHOP_REFERSH = "ACTION_SHOP_REFERSH";
    /**
     * 切换状态
     */
    public static final String ACTION_SEL_EVENT_STATUS = "ACTION_SEL_EVENT_STATUS";
    /**
     * 品牌
     */
    public static final String ACTION_SEL_EVENT = "ACTION_SEL_EVENT";
    /**
     * 车型
     */
    public static final String ACTION_SEL_EVENT_MODEL= "ACTION_SEL_EVENT_MODEL";
    /**
     * 排量
     */
    public static final String ACTION_SEL_EVENT_DISPLACEMENT= "ACTION_SEL_EVENT_DISPLACEMENT";
    /**
     * 排放
     */
    public static final String ACTION_SEL_EVENT_EMISSION= "ACTION_SEL_EVENT_EMISSION";
    /**
     * 变速箱
     */
    public static final String ACTION_SEL_EVENT_GEARBOX= "ACTION_SEL_EVENT_GEARBOX";


    /**
     * Unlike the short actions above, this action and the ones after it carry a package-style
     * prefix. The two wallet actions join that prefix to the name with an underscore rather than a
     * dot.
     */
    public static final String ACTION_SALES_CLUE = "com.brivivo.app.cheok.action.SALES_CLUE";


    /**
     * 钱包首页刷新
     */
    public static final String ACTION_WALLET_INDEX_REFRESH="com.brivivo.app.cheok.wallet_ACTION_WALLET_INDEX_REFRESH";
    /**
     * 钱包银行卡管理
     */
    public static final String ACTION_WALLET_BANK_MANAGER="com.brivivo.app.cheok.wallet_ACTION_WALLET_BANK_MANAGER";

    public static final String ACTION_INDEX_REFRESH = "com.brivivo.app.cheok.index";

    /** 点击通知栏Action */
    public static final String ACTION_NOTICE_ONCLICK = "com.brivivo.app.cheok.action.NotificationOnClick";
    /** 点击通知栏布局 */
    public static final String NOTICE_LAYOUT_ONCLICK = "NOTICE_LAYOUT_ONCLICK";
    /** 通知栏传来的信息*/
    public static final String NOTICE_DATA = "NOTICE_DATA";

    /**
     * An int with the value 1, kept beside the notification keys; it is compared by value and is
     * not an Intent key.
     */
    public static final int NOTICEFICAION_CLICK = 1;
}
