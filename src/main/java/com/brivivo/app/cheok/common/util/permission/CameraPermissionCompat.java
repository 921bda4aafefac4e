/*
 * Forwards a camera permission check for an activity to the shared PermissionUtil instance, which
 * runs the callback once access is granted.
 */
package com.brivivo.app.cheok.common.util.permission;

import android.app.Activity;

/**
 * 摄像机权限帮助类
 */

public class CameraPermissionCompat {

    public static void checkCameraPermission(Activity activity, PermissionUtil.OnPermissionGrantedCallback callback) {
        PermissionUtil.getInstance().checkCameraPermission(activity, callback);
    }
}
