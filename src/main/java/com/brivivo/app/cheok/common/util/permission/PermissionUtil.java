/*
 * Wraps EasyPermissions so callers can request a permission group and get a callback once it is
 * granted. Each public two-argument check stores the activity and callback in a map under that
 * group's request code, then calls its no-argument twin. checkPermission either runs the callback
 * at once or starts a system request. The system result has to be passed to
 * onRequestPermissionsResult. EasyPermissions then re-runs the no-argument method annotated with
 * the matching code once all permissions are granted, and that run finds them granted and fires
 * the callback. On denial the stored entry is dropped, and a settings dialog appears if any
 * permission was permanently denied.
 */
package com.brivivo.app.cheok.common.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.util.Log;

import com.brivivo.app.cheok.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 权限封装
 */

public class PermissionUtil implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * 权限请求码前缀
     */
    private final static int PERMISSION_PREFIX = 0x111;
    /**
     * 写存储卡权限请求码
     */
    public final static int PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;
    /**
     * 定位权限请求码
     */
    public final static int PERMISSION_REQUEST_CODE_LOCATION = PERMISSION_PREFIX + 1;
    /**
     * 麦克风权限请求码
     */
    public final static int PERMISSION_REQUEST_CODE_AUDIO = PERMISSION_PREFIX + 2;
    /**
     * 摄像机权限请求码
     */
    public final static int PERMISSION_REQUEST_CODE_CAMERA = PERMISSION_PREFIX + 3;
    /**
     * 摄像机和麦克风权限请求码
     */
    public final static int PERMISSION_REQUEST_CODE_CAMERA_AND_AUDIO = PERMISSION_PREFIX + 4;
    /**
     * 电话状态权限请求码
     */
    public final static int PERMISSION_REQUEST_CODE_READ_PHONE_STATE = PERMISSION_PREFIX + 5;
    /**
     * 初始化应用所需要用到的权限请求码
     */
    public final static int PERMISSION_REQUEST_CODE_INIT = PERMISSION_PREFIX + 6;

    /**
     * One shared instance holds the pending callbacks for every caller.
     */
    private static PermissionUtil sPermissionUtil;


    public static final String TAG = "PermissionUtil";


    /**
     * Pending requests keyed by request code; created on first use, and an entry lives until its
     * permissions are granted or denied.
     */
    private Map<Integer, PermissionEntity> mPermissionCallbacks;

    private PermissionUtil() {

    }

    public static PermissionUtil getInstance() {
        if (sPermissionUtil == null) {
            synchronized (PermissionUtil.class) {
                if (sPermissionUtil == null) {
                    sPermissionUtil = new PermissionUtil();
                }
            }
        }
        return sPermissionUtil;
    }

    /**
     * The latest callback per request code is kept, so a second request with the same code
     * replaces the earlier activity and callback.
     */
    private void addPermissionCallback(int requestCode, Activity activity, OnPermissionGrantedCallback callback) {
        if (mPermissionCallbacks == null) {
            mPermissionCallbacks = new HashMap<>();
        }
        // The latest callback per request code is kept. A second request with the same code
        // replaces the earlier activity and callback.
        mPermissionCallbacks.put(requestCode, new PermissionEntity(activity, callback));
    }

    public void removePermissionCallback(int requestCode) {
        if (mPermissionCallbacks == null) {
            return;
        }
        mPermissionCallbacks.remove(requestCode);
    }


    /**
     * 是否已经授权某个权限
     *
     * @param context context
     * @param perms   权限
     * @return true/false
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... perms) {
        // Asks EasyPermissions directly and does not touch the callback map, so it needs no prior
        // registration.
        return EasyPermissions.hasPermissions(context, perms);
    }


    private void checkPermission(int requestCode, String rationale, String... perms) {
        // Without a stored entry nothing is requested and no callback runs, so calling a
        // no-argument check before its two-argument form does nothing.
        if (mPermissionCallbacks == null || mPermissionCallbacks.get(requestCode) == null) {
            return;
        }
        PermissionEntity entity = mPermissionCallbacks.get(requestCode);
        if (entity == null) {
            return;
        }
        if (EasyPermissions.hasPermissions(entity.mActivity, perms)) {
            //如果已经有了权限，则回调
            removePermissionCallback(requestCode);
            entity.mCallback.onGranted();
        } else {
            // EasyPermissions shows the rationale dialog in this theme when the system says one
            // should be shown, then asks for the permissions; the result comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(entity.mActivity, requestCode, perms)
                    .setRationale(rationale)
                    .setTheme(R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                    .build());
        }
    }





    /**
     * 接口回调保存
     */
    static class PermissionEntity {

        /**
         * Used both to check and request permissions and to host the settings dialog on denial.
         */
        Activity mActivity;

        OnPermissionGrantedCallback mCallback;

        public PermissionEntity(Activity activity, OnPermissionGrantedCallback callback) {
            this.mActivity = activity;
            this.mCallback = callback;

        }

    }

    /**
     * 权限获取成功后的回调
     */
    public interface OnPermissionGrantedCallback {

        /**
         * Runs only when all permissions of the request are held; there is no callback for denial.
         */
        void onGranted();

    }

    /*---------------------------------------------------加权限的方法从这里开始👇---------------------------------------------------*/
    /*-----------------------------👇写权限---------------------------------------*/

    @AfterPermissionGranted(PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
    public void checkWritePermission() {
        // Request code 0 sets storage apart from the other codes, which start from
        // PERMISSION_PREFIX. Both read and write storage must be granted.
        checkPermission(PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE,
                "\u5e94\u7528\u9700\u8981\u5b58\u50a8\u6570\u636e\u5230\u8bbe\u5907\uff01", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    public void checkWritePermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE, activity, callback);
        checkWritePermission();
    }

    /*-----------------------------👆写权限---------------------------------------*/

    /*-----------------------------👇定位权限---------------------------------------*/
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE_LOCATION)
    public void checkLocationPermission() {
        // Fine and coarse location are requested together, and both must be granted before the
        // callback runs.
        checkPermission(PERMISSION_REQUEST_CODE_LOCATION, "\u5e94\u7528\u9700\u8981\u5b9a\u4f4d\u6743\u9650",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void checkLocationPermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_REQUEST_CODE_LOCATION, activity, callback);
        checkLocationPermission();
    }
    /*-----------------------------👆定位权限---------------------------------------*/

    /*-----------------------------👇拍照权限---------------------------------------*/
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE_CAMERA)
    public void checkCameraPermission() {
        // Uses code 0x111 + 3 = 276, the same value as its annotation, so EasyPermissions re-runs
        // this method after a grant.
        checkPermission(PERMISSION_REQUEST_CODE_CAMERA,
                "\u5e94\u7528\u9700\u8981\u76f8\u673a\u6743\u9650\u6765\u62cd\u7167", Manifest.permission.CAMERA);
    }

    public void checkCameraPermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_REQUEST_CODE_CAMERA, activity, callback);
        checkCameraPermission();
    }


    /*-----------------------------👆拍照权限---------------------------------------*/

    /*-----------------------------👇麦克风权限---------------------------------------*/
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE_CAMERA_AND_AUDIO)
    public void checkAudioPermission() {
        // Runs under code 0x111 + 4 = 277, which matches its annotation, and asks for RECORD_AUDIO
        // alone.
        checkPermission(PERMISSION_REQUEST_CODE_CAMERA_AND_AUDIO,
                "\u5e94\u7528\u9700\u8981\u9ea6\u514b\u98ce\u6743\u9650", Manifest.permission.RECORD_AUDIO);
    }

    public void checkAudioPermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_REQUEST_CODE_CAMERA_AND_AUDIO, activity, callback);
        checkAudioPermission();
    }
    /*-----------------------------👆麦克风权限---------------------------------------*/

    /*-----------------------------👇摄像机和麦克风权限---------------------------------------*/
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE_AUDIO)
    public void checkRecordPermission() {
        // This method uses the audio code, while its section header names camera and microphone.
        // CAMERA and RECORD_AUDIO are requested together.
        checkPermission(PERMISSION_REQUEST_CODE_AUDIO,
                "\u5e94\u7528\u9700\u8981\u76f8\u673a\u548c\u9ea6\u514b\u98ce\u6743\u9650", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Registers under code 0x111 + 2 = 275, the same code the annotated method above checks, so
     * its callback is the one found.
     */
    public void checkRecordPermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_REQUEST_CODE_AUDIO, activity, callback);
        checkRecordPermission();
    }

    /*-----------------------------👆摄像机和麦克风权限---------------------------------------*/

    /*-----------------------------👇电话状态权限---------------------------------------*/
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE_READ_PHONE_STATE)
    public void checkReadPhoneStatePermission() {
        // Code 0x111 + 5 = 278; READ_PHONE_STATE is the only permission asked for.
        checkPermission(PERMISSION_REQUEST_CODE_READ_PHONE_STATE,
                "\u5e94\u7528\u9700\u8981\u5b58\u50a8\u6570\u636e\u5230\u8bbe\u5907\uff01", Manifest.permission.READ_PHONE_STATE);
    }

    public void checkReadPhoneStatePermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_REQUEST_CODE_READ_PHONE_STATE, activity, callback);
        checkReadPhoneStatePermission();
    }
    /*-----------------------------👆电话状态权限---------------------------------------*/

    /*-----------------------------👇 在应用启动是，需要用到的权限---------------------------------------*/
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE_INIT)
    public void checkInitPermission() {
        // Code 0x111 + 6 = 279. All three permissions must be granted, so partly granting them
        // leads to the denial path and no callback.
        checkPermission(PERMISSION_REQUEST_CODE_INIT,
                "\u5e94\u7528\u9700\u8981\u5b58\u50a8\u6570\u636e\u5230\u8bbe\u5907\uff01", Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    public void checkInitPermission(Activity activity, OnPermissionGrantedCallback callback) {
        addPermissionCallback(PERMISSION_REQUEST_CODE_INIT, activity, callback);
        checkInitPermission();
    }

    /*-----------------------------👆 在应用启动是，需要用到的权限---------------------------------------*/



    /*---------------------------------------------------加权限的方法到这里结束👆---------------------------------------------------*/

    /*---------------------------------------------------权限回调---------------------------------------------------*/

    /**
     * 权限申请成功
     *
     * @param requestCode 权限请求码
     * @param perms       对应成功的权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only logs; the callback is run through the annotated method that EasyPermissions
        // invokes, not from here.
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    /**
     * 权限申请失败
     *
     * @param requestCode 权限请求码
     * @param perms       对应失败的权限列表
     */
    @SuppressWarnings("unused")
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A denial for a code with no stored entry is only logged.
        if (mPermissionCallbacks != null && mPermissionCallbacks.containsKey(requestCode)) {

            PermissionEntity entity = mPermissionCallbacks.get(requestCode);
            // The settings dialog is shown only when the user chose not to be asked again; an
            // ordinary denial just drops the entry.
            if (EasyPermissions.somePermissionPermanentlyDenied(entity.mActivity, perms)) {
                new AppSettingsDialog.Builder(entity.mActivity)
                        .setThemeResId(R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("\u6240\u9700\u6743\u9650")
                        .setRationale("\u6ca1\u6709\u8bf7\u6c42\u7684\u6743\u9650\uff0c\u6b64\u5e94\u7528\u53ef\u80fd\u65e0\u6cd5\u6b63\u5e38\u8fd0\u884c\u3002\n\u6253\u5f00\u5e94\u7528\u7a0b\u5e8f\u8bbe\u7f6e\u754c\u9762\u4ee5\u4fee\u6539\u5e94\u7528\u7a0b\u5e8f\u6743\u9650\u3002")
                        .build()
                        .show();
            }

            /*--------------------析构缓存--------------------*/
            removePermissionCallback(requestCode);
        }

    }

    /**
     * 权限申请回调,在其中调用EasyPermissions.onRequestPermissionsResult
     * 回调对应回调,调用对应方法的{@link AfterPermissionGranted}
     *
     * @param requestCode requestCode
     * @param permissions 请求的权限
     * @param grantResult 回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResult) {
        // EasyPermissions sorts the results into the granted and denied callbacks on this object
        // and, when all were granted, calls the @AfterPermissionGranted method whose code matches.
        // Callers have to route the activity's result here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResult, this);
    }

    /**
     * 同意显示相对权限
     *
     * @param requestCode 请求码
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
        // Only logs; the system request after the rationale is handled by EasyPermissions.
        Log.d(TAG, "onRationaleAccepted:" + requestCode);
    }

    /**
     * 取消显示相对权限
     *
     * @param requestCode 请求码
     */
    @SuppressWarnings("unused")
    @Override
    public void onRationaleDenied(int requestCode) {
        // Only logs; the stored entry is not removed on this path.
        Log.d(TAG, "onRationaleDenied:" + requestCode);
    }
}
