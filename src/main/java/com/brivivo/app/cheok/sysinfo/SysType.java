/*
 * Defines the integer codes 0 to 3 that SysInfoActivity.showDetailUI switches on; Type is a
 * source-only annotation that limits an annotated int to these four values.
 */
package com.brivivo.app.cheok.sysinfo;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 系统信息类型定义
 *
 */
public interface SysType {
    int USER_INFO = 0;
    int VERSION_INFO = 1;
    int BUILD_TYPE_ENV = 2;
    int LOG_INFO = 3;
    @IntDef({USER_INFO, VERSION_INFO, BUILD_TYPE_ENV, LOG_INFO})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

    }
}
