package com.brivivo.app.commonlib.permission;

import android.support.annotation.NonNull;

/**
 * 授予权限回调
 */
public interface AHPermissionListener {
    /**
     * 获取到权限
     */
    void permissionGranted(@NonNull String[] permissions);

    /**
     * 没有获得权限
     */
    void permissionDenied(@NonNull String[] permissions);
}
