/*
 * Defines one initial time value for each kind of synced data (base configuration, business, car
 * and rule data), plus one for the app update check. Every constant holds the same literal. As
 * static final primitives they are inlined into the classes that read them, so a changed value
 * reaches those classes only when they are recompiled.
 */
package com.brivivo.app.cheok.service.constant;

public class InitTimeConstant {

    /**
     * 基础配置
     */
    public static final long INIT_TIME_REGION = 1503628200000L;//地区

    public static final long INIT_TIME_STATIC_CONFIG = 1503628200000L;//静态配置
    public static final long INIT_TIME_PATH_CONFIG = 1503628200000L;//路径配置
    public static final long INIT_TIME_AD_PLACEHOLDER = 1503628200000L;//广告观察位

    /**
     * 业务数据
     */
    public static final long INIT_TIME_ADVERTISEMENT = 1503628200000L;//广告
/**
 * 车型数据
 */
    public static final long INIT_TIME_CAR_BRAND = 1503628200000L;//汽车品牌及二级品牌
    public static final long INIT_TIME_CAR_MODEL = 1503628200000L;//汽车车系及车型
    public static final long INIT_TIME_CAR_FACTORY = 1503628200000L;//汽车经销商
    public static final long INIT_TIME_CAR_STYLE = 1503628200000L;//汽车款型

    /**
     * 规则数据
     */
    public static final long INIT_TIME_BREAK_RULE = 1503628200000L;//缺陷规则


    /**
     * app更新检查的初始时间
     */
    public static final long INIT_UPDATE_TIME = 1503628200000L;//app更新检查初始时间


}
