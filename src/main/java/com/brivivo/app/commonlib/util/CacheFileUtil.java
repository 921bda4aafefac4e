/*
 * Resolves a named cache subdirectory, preferring the external cache when storage is mounted and
 * falling back to the internal cache, creates it if needed and returns its absolute path.
 */
package com.brivivo.app.commonlib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录工具类
 */
public class CacheFileUtil {

    /**
     * 获取缓存子目录路径（不存在时创建）：外部存储可用时在外部缓存目录下，否则在内部缓存目录下
     */
    public static String getCachePath(Context context, String dirName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while mounted, so this check covers that case
        // as well as unmounted storage.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, dirName);
        if (!dir.exists()) {
            // mkdirs also creates missing parents, so dirName may hold nested segments such as
            // "a/b".
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
