/*
 * Answers whether location, the contacts list or the camera can be used right now by probing each
 * resource directly, and opens this app's system settings page. getIsOpen maps a numeric code to
 * one probe, and each probe can also be called on its own. Every method first asks Robust's
 * PatchProxy whether a loaded patch replaces it; if so it returns the patch's result, otherwise it
 * runs its own body. No state is kept between calls.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.brivivo.app.cheok.MyApplication;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc 权限检查类
 */
public class CheckPermissionUtil {
    /**
     * Hook that the Robust patch library fills when a patch is loaded; every method here passes it
     * to PatchProxy.proxy, and a supported result skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean getIsOpen(Context context, int permission) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(permission)}, null, changeQuickRedirect, true, 1197, new Class[]{Context.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Codes: 1 probes location, 2 probes contacts and 3 probes the camera; any other code
        // falls through to false.
        switch (permission) {
            case 1:
                return getIsOpenGps(context);
            case 2:
                return getIsOpenContacts(context);
            case 3:
                return cameraIsCanUse();

        }
        return false;

    }

    // 判断GPS是否可用
    public static boolean getIsOpenGps(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1198, new Class[]{Context.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        LocationManager alm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so with GPS off but network location on the method still
        // returns true.
        boolean gps = alm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = alm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps) {
            return true;
        } else if (network) {
            return true;
        } else {
            return false;
        }
    }

    // 通过尝试获取相机设备数据 判断 相机是否允许使用
    public static boolean cameraIsCanUse() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1199, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            // Opening and configuring the camera is the test itself: Camera.open() returns null
            // when there is no back-facing camera, which makes getParameters throw, and a camera
            // that cannot be connected throws as well; any such failure yields false.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // The camera is released so other code can open it; a failed release is only logged and
        // does not change the result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    // 判断通讯录是否允许获取
    public static boolean getIsOpenContacts(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1200, new Class[]{Context.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        Cursor cursor = null;
        // Which columns to return
        String[] PROJECTION =
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,      // 联系人显示名称
                        ContactsContract.CommonDataKinds.Phone.NUMBER,            // 电话号码
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY   // 索引值

                };
        String SELECTION = null;
        //排序方式
        String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC";
        // A query that throws, such as when reading contacts is not permitted, returns false.
        try {
            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION,
                    SELECTION,
                    null,
                    sortOrder);
            // A null cursor and an empty one both count as not allowed, so a device with no stored
            // phone numbers also reports false.
            if (cursor == null || cursor.getCount() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Registered with the activity router under the name fun_opensetting so it can be reached by
     * that route; it opens the system app-details screen for this app's package, where the user
     * can change permissions.
     */
    @Router("fun_opensetting")
    public static void goSystemSetting(Context mContext, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{mContext, bundle}, null, changeQuickRedirect, true, 1201, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
        mContext.startActivity(localIntent);
    }

}
