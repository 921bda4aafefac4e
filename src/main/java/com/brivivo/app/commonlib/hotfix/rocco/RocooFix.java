/*
 * Copies a named asset into a directory in 8 KB chunks; try-with-resources closes both streams
 * even when a read or write throws.
 */
package com.brivivo.app.commonlib.hotfix.rocco;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 补丁文件工具
 */
public class RocooFix {

    /**
     * 把assets中的文件复制到目录dir下（同名），返回复制后的文件
     */
    public static File copyAsset(Context context, String assetName, File dir) throws IOException {
        if (!dir.exists()) {
            // The mkdirs result is unchecked; if the directory cannot be made, opening the output
            // stream below throws FileNotFoundException.
            dir.mkdirs();
        }
        // A file already present with this name is truncated and overwritten.
        File file = new File(dir, assetName);
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 only at end of stream and may fill less than the buffer, so only len
            // bytes are written.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
