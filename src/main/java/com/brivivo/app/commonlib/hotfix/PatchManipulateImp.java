/*
 * Gives the Robust library one patch, read from a fixed path, and prepares it for loading by
 * copying it into the app cache. fetchPatchList builds a single Patch, and verifyPatch copies its
 * local file to a temp path and returns true. ensurePatchExist always reports true, so a missing
 * file is detected only by copy, which throws.
 */
package com.brivivo.app.commonlib.hotfix;

import android.content.Context;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PatchManipulateImp extends PatchManipulate {
    private String mPatchPath;

    public PatchManipulateImp(String path) {
        mPatchPath = path;
    }

    @Override
    public List<Patch> fetchPatchList(Context context) {
        Patch patch = new Patch();
        patch.setName("patch");

        patch.setLocalPath(mPatchPath);
        // The patch-info class name comes from the package name; for example, the package
        // com.example.app gives com.example.app.PatchesInfoImpl.
        patch.setPatchesInfoImplClassFullName(context.getPackageName()+".PatchesInfoImpl");
        List<Patch> patches = new ArrayList<>();
        patches.add(patch);
        return patches;
    }

    @Override
    public boolean ensurePatchExist(Patch patch) {
        return true;
    }

    /**
     * Missing parent directories of dst are created first. Each stream is closed on the normal
     * path and then set to null, so the finally blocks close it only when an exception cut the
     * copy short.
     */
    public void copy(String src, String dst) throws IOException {
        File srsFile = new File(src);
        if (!srsFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File dstFile = new File(dst);
        if (!dstFile.getParentFile().exists()) {
            dstFile.getParentFile().mkdirs();
        }
        InputStream in = new FileInputStream(srsFile);
        try {
            OutputStream out = new FileOutputStream(dstFile);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                out = null;
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            in.close();
            in = null;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        // The temp path is always <cacheDir>/robust/patch, so each verification overwrites the
        // previous copy.
        patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        try {
            copy(patch.getLocalPath(), patch.getTempPath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
    }
}
