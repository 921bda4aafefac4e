package com.brivivo.app.commonlib.env;

/**
 * 环境配置类型
 */
public class EnvType {


    /**
     * 原始Train环境
     */
    public static final int ENV_TRAIN = 5;

    /**
     * 开发环境
     */
    public static final int ENV_DEV = 10;

    /**
     * 原始的测试环境
     */
    public static final int ENV_TEST = 20;

    /**
     * 原始的测试环境2
     */
    public static final int ENV_TEST2 = 21;

    /**
     * 原始的测试环境3
     */
    public static final int ENV_TEST3 = 22;

    /**
     * 内网 原始的集成环境
     */
    public static final int ENV_INT_TEST = 30;

    /**
     * 内网 原始的集成环境2
     */
    public static final int ENV_INT_TEST2 = 31;

    /**
     * 内网 集成预发布环境
     */
    public static final int ENV_INT_PRE_RELEASE = 40;

    /**
     * 生产环境
     */
    public static final int ENV_RELEASE = 50;

    /**
     * 生产预发布环境
     */
    public static final int ENV_PRE_RELEASE_TEST = 60;

}
