/*
 * Reads the app's version code and name from the package manager, and replaces a bundled database
 * with a fresh copy from assets while recording the version code that copy was made for.
 * copyDbFromAsset deletes matching files in the database directory, streams the asset in, then
 * stores getVersionCode under PREF_KEY_VERSION_CODE; isVersionUpdate compares a value stored under
 * that key with the current code. getVersionName lets a stored PREF_VERSION_NUMBER override the
 * package name, and getShortVersionName trims that result. Every method first calls
 * PatchProxy.proxy and, when isSupported is true, returns its result instead of running its own
 * body.
 */
package com.brivivo.app.commonlib.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.util.L;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;

public class VersionUtil {

    /**
     * Shared by every PatchProxy.proxy call in this class, including the one in the anonymous
     * filter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Preference key whose non-empty value replaces the package version name in getVersionName.
     */
    public static final String PREF_VERSION_NUMBER = "PREF_VERSION_NUMBER";
    /**
     * Preference key that copyDbFromAsset writes after a successful copy and isVersionUpdate
     * reads.
     */
    public static final String PREF_KEY_VERSION_CODE = "PREF_KEY_VERSION_CODE";

    public static void copyDbFromAsset(final Context context, final String dbName) {
        if (PatchProxy.proxy(new Object[]{context, dbName},null,changeQuickRedirect,true,4490,new Class[]{Context.class,String.class},Void.TYPE).isSupported) {
            return;
        }
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            // Works on the directory that holds the database file, not on the file itself.
            File file = context.getDatabasePath(dbName).getParentFile();
            if (!file.exists()) {
                file.mkdir();
                L.i("CopyDB Mkdir" + file.getAbsolutePath());
            }

            // Matches by substring, so dbName "city" selects "city.db" and "city.db-journal", but
            // also "mycity.db".
            File[] files = file.listFiles(
                    new FilenameFilter() {
                        @Override
                        public boolean accept(File dir,
                                String name) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{dir, name}, this, changeQuickRedirect, false, 4496, new Class[]{File.class, String.class}, Boolean.TYPE);
                            if (result.isSupported) {
                                return (Boolean) result.result;
                            }
                            return name.contains(dbName);
                        }

                    }
            );
            // listFiles returns null when the directory cannot be listed, so the deletion step is
            // skipped.
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }

            // The asset and the target file both use dbName plus ".db", so callers pass the name
            // without the extension.
            fos = new FileOutputStream(new File(file, dbName + ".db"));
            is = context.getAssets().open(dbName + ".db");
            // Copies in 1024-byte chunks and writes only the len bytes each read returned.
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            // Reached only when the whole copy succeeds; if an IOException is thrown, the version
            // code is not recorded.
            PreferenceUtil.getInstance(Context.MODE_PRIVATE, context)
                    .setIntegerPreference(PREF_KEY_VERSION_CODE, getVersionCode(context));
        } catch (IOException e) {
            L.w("CopyDB Error:" + e.getMessage());
        } finally {
            // The output stream is flushed and then closed, each in its own try, so a failed flush
            // still lets close run.
            if (fos != null) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getVersionCode(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4491, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            // -1 signals that the package lookup failed.
            return -1;
        }
    }

    public static String getVersionName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4492, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A non-empty stored value wins; null or "" falls back to the package's own version name.
        String versionNumer = PreferenceUtil.getInstance(Context.MODE_PRIVATE, context).getStringPreference(PREF_VERSION_NUMBER);
        return TextUtils.isEmpty(versionNumer) ? getAppVersionName(context) : versionNumer;
    }

    public static String getShortVersionName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4493, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String name = getVersionName(context);
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        if (name.length() > 5) {
            return name.substring(0, 5);
        }

        return name;
    }

    public static String getAppVersionName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4494, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays "" if the package lookup fails.
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 判斷 APP 版本是否有更新
     */
    public static boolean isVersionUpdate(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4495, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SharedPreferences sp = context.getSharedPreferences("com.brivivo.app.commonlib.APP_PREF", Context.MODE_PRIVATE);
        // A missing key reads as -1, so any successful version lookup counts as an update; if
        // getVersionCode also returns -1 the two match and the result is false.
        int verCode = sp.getInt(VersionUtil.PREF_KEY_VERSION_CODE, -1);
        return (VersionUtil.getVersionCode(context) != verCode);
    }
}
