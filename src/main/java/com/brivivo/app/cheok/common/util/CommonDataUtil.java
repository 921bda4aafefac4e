package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.model.ScreenRequestModel;

public class CommonDataUtil {
    /**
     * 当前申请首页 查询参数 在明细页面进行提交申请时 需要数据 【首页各种功能点击提交信息】
     */
    public static ScreenRequestModel cmSRModel;//以下参数为静态
}
