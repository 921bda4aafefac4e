/*
 * Wraps one file or directory so FileUtil can measure or delete it, doing nothing when it does not
 * exist.
 */
package com.brivivo.app.commonlib.cache.clear;

import com.brivivo.app.commonlib.util.FileUtil;

import java.io.File;

public class CommonClearModel {
    private File mFile;

    public CommonClearModel(File file) {
        mFile = file;
    }

    /**
     * Any exception while measuring is logged and reported as 0, the same as a missing file.
     */
    public long getCacheSize() {
        try {
            if (mFile.exists())
                return FileUtil.getFileSize(mFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void clearCache() {
        if (mFile.exists()) {
            FileUtil.deleteFile(mFile);
        }
    }
}
