/*
 * Static helpers used across the app: opening this app's system settings page, building paths
 * inside three named cache folders, turning a media content URI into a file path, showing a
 * permission-denied dialog, forming a readable device name, and checking whether a package is
 * installed. Several helpers rely on AppManager's current activity, so they must run while an
 * activity is in front. Each method first lets a loaded Robust patch supply its result and
 * otherwise runs its own body.
 */
package com.brivivo.app.cheok.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.CacheFileUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * @desc 通用功能类
 */
public class CommonUtil {

    /**
     * Folder names handed to CacheFileUtil.getCachePath; the three cache-path methods differ only
     * in which of these they pass.
     */
    private static final String IMAGE_CACHE = "ImageCache";
    private static final String NET_CACHE = "NetCache";
    private static final String OTHER_DATA_CACHE = "OtherDataCache";
    public static ChangeQuickRedirect changeQuickRedirect;

    //打开权限设置界面
    public static void goSetting(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1213, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the system app-details page for this app, where permissions can be granted.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
        activity.startActivity(intent);
    }

    public static String getNewImagePath(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1214, new Class[]{Context.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // The file name is the current time in milliseconds plus .jpg, for example
        // 1234567890123.jpg, so two calls in the same millisecond give the same path; no file is
        // created here.
        String imageName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        return getImageCachePath(context) + File.separator + imageName;
    }

    /***
     * 获取图片缓存目录
     */
    public static String getImageCachePath(Context ctx) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 1215, new Class[]{Context.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return CacheFileUtil.getCachePath(ctx, IMAGE_CACHE);
    }

    /***
     * 获取网络缓存目录
     */
    public static String getNetCachePath(Context ctx) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 1216, new Class[]{Context.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return CacheFileUtil.getCachePath(ctx, NET_CACHE);
    }

    /***
     * 获取其它数据缓存目录
     */
    public static String getOtherDataCachePath(Context ctx) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ctx}, null, changeQuickRedirect, true, 1217, new Class[]{Context.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return CacheFileUtil.getCachePath(ctx, OTHER_DATA_CACHE);
    }

    public static String getRealPathFromURI(Uri contentUri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{contentUri}, null, changeQuickRedirect, true, 1218, new Class[]{Uri.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Queries only the DATA column through the current activity's content resolver; the path
        // comes from the first row, and null is returned when there are no rows.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = AppManager.getAppManager().currentActivity().getContentResolver().query(contentUri,
                proj, null, null, null);

        String result = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
        return result;
    }

    public static void showPermissionError() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first button only closes the dialog; the second opens the settings page for
        // whichever activity is in front at click time and then closes the dialog.
        AikaHintUtil.getInstance().showAS2(AppManager.getAppManager().currentActivity(), "温馨提示", "抱歉，您没有相关权限", "确定", "去设置", new AikaDialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(AikaDialogInterface adi) {
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 1223, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                adi.dismiss();
            }
        }, new AikaDialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(AikaDialogInterface adi) {
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 1224, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                CommonUtil.goSetting(AppManager.getAppManager().currentActivity());
                adi.dismiss();
            }
        });
    }


    public static String getDeviceModelName() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1220, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer abc with model abc X1 gives Abc X1 from the
        // model alone, while model X1 gives Abc X1 built from the capitalized manufacturer plus
        // the unchanged model.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 1221, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Null or empty input gives an empty string; only the first character can change, so x9
        // becomes X9 and a string that already starts in upper case is returned as is.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    //通过包名判断有没有安装
    public static boolean isInstallByread(String packageName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 1222, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Installation is judged only by whether the directory /data/data/<packageName> exists as
        // seen from this app's process.
        return new File("/data/data/" + packageName).exists();

    }


}
