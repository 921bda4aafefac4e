/*
 * Writes, measures, formats, creates and deletes files and directories through java.io.File. Every
 * public method first offers its arguments to PatchProxy.proxy via the shared changeQuickRedirect
 * field and returns early when isSupported is set. The write and create methods print and swallow
 * IOException; getFileSize and getAvailableFileSize declare their exceptions instead. The
 * overwriting writeFile relies on createFile, and deleteFile hands anything that is not a plain
 * file to deleteDir.
 */
package com.brivivo.app.commonlib.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件操作工具类
 */
public class FileUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overwrites path: createFile makes an empty file first if needed, then the stream opens with
     * append false and the whole buffer is written; an IOException is printed and the method
     * returns normally.
     */
    public static void writeFile(byte[] buffer, String path) {
        if (PatchProxy.proxy(new Object[]{buffer, path}, null, changeQuickRedirect, true, 4252, new Class[]{byte[].class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createFile(path);
        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file, false));
            bos.write(buffer);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two-argument form this skips createFile; FileOutputStream creates a missing file
     * itself, and append true adds buffer at the end.
     */
    public static void writeFile(byte[] buffer, String path, boolean append) {
        if (PatchProxy.proxy(new Object[]{buffer, path, new Byte(append ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4253, new Class[]{byte[].class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file, append));
            bos.write(buffer);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 耗时操作
     */
    public static long getFileSize(File f) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{f}, null, changeQuickRedirect, true, 4254, new Class[]{File.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        long size = 0;
        // Expects a directory: listFiles gives its direct entries, and recursion sums regular file
        // lengths at every depth.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * get File available size
     */
    public static long getAvailableFileSize(File file) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 4255, new Class[]{File.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        long size = 0;
        // A missing file reports 0 without opening a stream.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            // available() is an int, so files over about 2 GB report a truncated size; the stream
            // is closed once read.
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * @param size Bytes
     * @return formatted size
     */
    public static String FormatFileSize(long size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(size)}, null, changeQuickRedirect, true, 4256, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // "#0.00" always prints two decimals and at least one integer digit, with the default
        // locale's separator.
        DecimalFormat df = new DecimalFormat("#0.00");
        // Thresholds are 1024, 1024² and 1024³ bytes: 500 gives "500.00B", 1536 gives "1.50K", and
        // 3221225472 gives "3.00G".
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format(((double) size) / 1024) + "K";
        } else if (size < 1073741824L) {
            return df.format(((double) size) / 1048576) + "M";
        } else {
            return df.format(((double) size) / 1073741824) + "G";
        }
    }


    /**
     * @param size Bytes
     * @return formatted size
     */
    public static String FormatFileSizeMB(long size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(size)}, null, changeQuickRedirect, true, 4257, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        // Always in megabytes: 524288 bytes gives "0.50M".
        return df.format(((double) size) / 1048576) + "M";
    }

    public static void deleteFile(File f) {
        if (PatchProxy.proxy(new Object[]{f}, null, changeQuickRedirect, true, 4258, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Anything not a regular file, including a missing path, goes to deleteDir, which returns
        // early when listFiles yields null.
        if (f.isFile()) {
            f.delete();
        } else {
            deleteDir(f);
        }
    }

    public static void deleteSingleFile(String filePath) {
        if (PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 4259, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The new name is the absolute path with the current time in milliseconds appended, so
            // "/tmp/a.log" becomes "/tmp/a.log" followed by digits.
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            if (file.exists()) {
                // rename first, then delete the renamed file
                file.renameTo(to);
                to.delete();
            }
        }
    }

    /**
     * 递归删除
     */
    public static void deleteDir(File dir) {
        if (PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 4260, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null when dir is not a directory or cannot be listed, which ends that branch of the
        // recursion.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Only regular files are deleted; subdirectories are emptied by recursion, but they and
        // dir itself stay in place.
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else {
                deleteDir(file);
            }
        }
    }


    public static void createDir(String path) {
        if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 4261, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        File filePath = new File(path);
        if (!filePath.exists()) {
            // mkdirs also creates missing parent directories; an existing path, even a plain file,
            // is left alone.
            filePath.mkdirs();
        }
    }

    public static File createFile(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 4262, new Class[]{String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File file = new File(path);
        try {
            // An existing file is returned untouched; createNewFile does not create parent
            // directories, so a missing parent makes it throw and null is returned.
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isExist(File file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 4263, new Class[]{File.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null argument counts as not existing.
        if (file != null && file.exists()) {
            return true;
        }
        return false;
    }
}
