/*
 * Gives each synced data category a distinct int code from 1 to 10, with 0 as the default. The
 * categories are the same ten that have a start value in InitTimeConstant, but they are numbered
 * in a different order.
 */
package com.brivivo.app.cheok.service.constant;

public class PollEventType {
    public static final int TYPE_NORMAL = 0;//默认
    public static final int TYPE_ADVERTISEMENT = 1;//广告
    public static final int TYPE_CAR_BRAND = 2;//汽车品牌及二级品牌
    public static final int TYPE_CAR_MODEL = 3;//汽车车系及车型
    public static final int TYPE_CAR_STYLE = 4;//汽车款型
    public static final int TYPE_CAR_FACTORY = 5;//汽车经销商
    public static final int TYPE_BREAK_RULE = 6;//缺陷规则
    public static final int TYPE_STATIC_CONFIG = 7;//静态配置
    public static final int TYPE_REGION = 8;//地区
    public static final int TYPE_PATH_CONFIG = 9;//路径配置
    public static final int TYPE_AD_PLACEHOLDER = 10;//广告观察位
}
