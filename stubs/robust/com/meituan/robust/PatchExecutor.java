/*
 * Stand-in for the Robust hotfix runtime's PatchExecutor (com.meituan.robust), which no registry
 * serves. On its own thread it runs the PatchManipulate steps (fetch the list, verify, ensure the
 * file is present, apply) and reports each through RobustCallBack. Applying loads the patch's
 * info class from the patch file; that class lists, by getPatchedClassesInfo(), which class gets
 * which ChangeQuickRedirect, and each is put into the class's static changeQuickRedirect field.
 * The host here is a JVM, so a patch file holds class files and is loaded by a URLClassLoader (on
 * a device Robust loads dex with a DexClassLoader).
 */
package com.meituan.robust;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            robustCallBack.onPatchListFetched(patches != null, false, patches);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                applyOne(patch);
            }
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }

    private void applyOne(Patch patch) {
        try {
            if (!patchManipulate.verifyPatch(context, patch) || !patchManipulate.ensurePatchExist(patch)) {
                robustCallBack.onPatchFetched(false, false, patch);
                return;
            }
            robustCallBack.onPatchFetched(true, false, patch);
            robustCallBack.onPatchApplied(patch(patch), patch);
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.applyOne");
            robustCallBack.onPatchApplied(false, patch);
        }
    }

    private boolean patch(Patch patch) throws Exception {
        String path = patch.getTempPath() != null ? patch.getTempPath() : patch.getLocalPath();
        if (path == null || !new File(path).exists()) {
            robustCallBack.logNotify("patch file missing: " + path, "PatchExecutor.patch");
            return false;
        }
        ClassLoader loader = new URLClassLoader(new URL[]{new File(path).toURI().toURL()}, PatchExecutor.class.getClassLoader());
        Object info = loader.loadClass(patch.getPatchesInfoImplClassFullName()).newInstance();
        // In Robust, getPatchedClassesInfo returns a list of PatchedClassInfo. This stub instead
        // expects a map from each patched class's name to the name of its patch class.
        @SuppressWarnings("unchecked")
        Map<String, String> patched = (Map<String, String>) info.getClass()
                .getMethod("getPatchedClassesInfo").invoke(info);
        for (Map.Entry<String, String> entry : patched.entrySet()) {
            Class<?> target = loader.loadClass(entry.getKey());
            Field field = target.getDeclaredField("changeQuickRedirect");
            field.setAccessible(true);
            field.set(null, loader.loadClass(entry.getValue()).newInstance());
            robustCallBack.logNotify("patched " + entry.getKey(), "PatchExecutor.patch");
        }
        return true;
    }
}
