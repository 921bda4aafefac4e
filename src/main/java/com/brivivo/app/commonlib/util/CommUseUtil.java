/*
 * Helpers for process identity, camera availability, a device identifier and manifest meta-data.
 * getCurrentProcessName matches this pid in the ActivityManager list and falls back to reading
 * /proc/<pid>/cmdline; the three process checks lowercase that name and compare it with the
 * package name or a suffix. getDeviceID tries a cached preference, then ANDROID_ID, then the
 * telephony device ID, and finally generates and caches a random UUID.
 */
package com.brivivo.app.commonlib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

/**
 * @Description 一些常用的函数工具类
 */
public class CommUseUtil {
    /**
     * Preference key under which getDeviceID stores a generated UUID.
     */
    public static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否不在当前进程上
     */
    public static boolean isFromAnotherProcess(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4225, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null from getCurrentProcessName is kept as null so the empty check handles it.
        String processName = getCurrentProcessName(context);
        processName = processName == null ? null : processName.toLowerCase();
        // An unknown name is treated as the current process, so false is returned.
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        // A name ending in :tools counts as not another process; any other name differing from the
        // package name, such as pkg:push, returns true.
        if (processName.endsWith(":tools")) {
            return false;
        }
        // The lowercased name is compared with getPackageName as returned, so the main process
        // matches only when the package name is itself lowercase.
        if (processName.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * 是否是应用的主进程
     */
    public static boolean isAppProcess(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4226, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String processName = getCurrentProcessName(context);
        processName = processName == null ? null : processName.toLowerCase();
        // An unknown name counts as the main process, in line with isFromAnotherProcess returning
        // false for it.
        return TextUtils.isEmpty(processName) ? true : processName.equals(context.getPackageName());
    }

    /**
     * 指定进程判断
     */
    public static boolean isSpecifyProcess(Context context, String suffix) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, suffix}, null, changeQuickRedirect, true, 4227, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String processName = getCurrentProcessName(context);
        processName = processName == null ? null : processName.toLowerCase();
        // suffix is compared as given after a colon, e.g. push matches pkg:push; an unknown name
        // makes every suffix match.
        return TextUtils.isEmpty(processName) ? true : processName.endsWith(":" + suffix);
    }

    /**
     * 获取当前进程名称
     */
    public static String getCurrentProcessName(Context context) {
        String currentProcessName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4228, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // First, scan all processes...
        try {
            final int pid = android.os.Process.myPid();
            final ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procs = activityManager
                    .getRunningAppProcesses();
            // A null process list makes this loop throw, and the catch then sends control to the
            // /proc fallback, as does finding no matching pid.
            for (ActivityManager.RunningAppProcessInfo proc : procs) {
                if (proc.pid == pid) {
                    L.i("processName = " + proc.processName);
                    // Return process name.
                    return proc.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second, just get the name from /proc
        try {
            currentProcessName = getProcessNameFromProc();
        } catch (Throwable e) {
            e.printStackTrace();
            // Only a failure of the /proc read yields null; callers treat null as an unknown name.
            return null;
        }
        return currentProcessName;
    }

    /**
     * Returns the name of the current process, by reading from /proc.
     */
    private static String getProcessNameFromProc() throws Throwable {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4229, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
        try {
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline 以 '\0' 结尾，逐字符读取到结束符为止
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            L.i("get processName = " + processName.toString());
            return processName.toString();
        } finally {
            // Close errors are ignored so they cannot replace the returned name or an earlier
            // exception.
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 判断摄像头是否可用
     */
    public static boolean isCameraAvailable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4230, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean available = false;
        Camera camera = null;
        try {
            // Camera.open throws when the camera is in use or missing, and returns null without a
            // back-facing camera, which makes getParameters throw; both end in the catch with
            // available still false.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // available becomes true only if open, getParameters and setParameters all succeed;
            // the camera is released afterwards either way.
            camera.setParameters(parameters);
            available = true;
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return available;
    }


    public static String getDeviceID(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4231, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A cached value wins, so once a UUID is stored every later call returns it.
        String deviceId = PreferenceUtil.getInstance(Context.MODE_PRIVATE, context).getStringPreference(EXTRA_DEVICE_ID);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID or one equal to this fixed value sends control to the telephony
        // device ID.
        boolean defaultId = TextUtils.isEmpty(deviceId) || "9774d56d682e549c".equals(deviceId);
        if (defaultId) {
            try {
                // getDeviceId can throw, e.g. without the phone-state permission; the exception is
                // printed and deviceId keeps the ANDROID_ID value, which may be that fixed value.
                deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a generated UUID is cached; an ANDROID_ID or telephony ID is returned without
        // storing it and is looked up again on the next call.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, context).setStringPreference(EXTRA_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * 读取manifest文件中的meta-data文件
     */
    public static String getAppMetaData(Context context, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 4232, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null context or empty key returns null without touching the PackageManager.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // getString returns null when the key is absent or its value is not a
                        // string, e.g. a numeric meta-data entry.
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }
}
