package com.brivivo.app.cheok.common.view.dialog;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @name：DialogType
 * @Description：弹窗类型定义
 */
public interface DialogType {

    // AS基类
    int AS_BASE = 0x0000;
    // AS7
    int AS7 = 0x0001;
    // AS8
    int AS8 = 0x0002;

    //方法注解
    @IntDef({AS_BASE, AS7, AS8})
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestMethod {

    }

}
