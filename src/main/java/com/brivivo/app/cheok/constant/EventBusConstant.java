/*
 * Integer type codes that tag event-bus messages, plus one string key. The codes run from 17 to 22
 * with no gaps or repeats, so a new type needs an unused value such as 23 to stay distinguishable.
 */
package com.brivivo.app.cheok.constant;

public class EventBusConstant {

    public static final String REGION_OBJECT = "REGION_OBJECT";

    /**
     * 选择城市
     */
    public static final int TYPE_LOCATION = 17;
    /**
     * 选择品牌
     */
    public static final int TYPE_BRAND = 18;
    /**
     * BBC状态
     */
    public static final int TYPE_BBC_STATUS = 19;
    /**
     * 广告
     */
    public static final int TYPE_AD_INFO = 20;

    /**
     * 在html逻辑中本地弹窗逻辑
     */
    public static final int TYPE_WEB_DIALOG = 21;

    /**
     * 替换占位图
     */
    public static final int TYPE_AD_PLACEHOLDER = 22;

}
