/*
 * Loads a Robust patch jar from the app's files/hotfix directory and passes remote patch checks on
 * to a HotfixRemoteManager. A single instance is reached through getInstance. init must run before
 * any other method, because it sets the context, directory path and remote manager that they all
 * use. loadPatch hands an existing patch.jar to a PatchExecutor, unless VersionUtil reports a
 * version update, in which case the jar is deleted. checkHotfixAvailable combines the remote
 * manager's download state with whether the jar is present.
 */
package com.brivivo.app.commonlib.hotfix;

import android.content.Context;

import com.brivivo.app.commonlib.hotfix.rocco.RocooFix;
import com.brivivo.app.commonlib.util.FileUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.version.VersionUtil;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.RobustCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class HotfixManager implements IHotfix {

    private Context mAppContext;
    private HotfixRemoteManager mHotfixRemoteManager;
    private String mHotfixDirPath;
    private IHotfix.HotfixHint mHotfixHint;
    /**
     * The instance is created on the first getInstance call and is kept after that.
     */
    private static HotfixManager sHotfixManager;
    /**
     * This is written only from the Robust onPatchApplied callback and stays false until that
     * callback arrives.
     */
    private boolean isLoadSuccess = false;

    private HotfixManager() {
    }

    public static HotfixManager getInstance() {
        if (sHotfixManager == null) {
            sHotfixManager = new HotfixManager();
        }
        return sHotfixManager;
    }

    public void init(Context context) {
        mAppContext = context;
        mHotfixDirPath = mAppContext.getFilesDir() + "/hotfix";
        mHotfixRemoteManager = new HotfixRemoteManager(mAppContext, mHotfixDirPath);
        File dir = new File(mHotfixDirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    public void setHotfixHint(IHotfix.HotfixHint hotfixHint) {
        mHotfixHint = hotfixHint;
    }

    /**
     * 加载patch.jar
     */
    @Override
    public void loadPatch() {
        try {
            File file = new File(mHotfixDirPath, "patch.jar");
            if (file.exists()) {
                // A jar is deleted without being applied when VersionUtil reports a version
                // update.
                if (VersionUtil.isVersionUpdate(mAppContext)) {
                    file.delete();
                } else {
                    // PatchManipulateImp is given the hotfix/patch path, which differs from the
                    // patch.jar path checked above.
                    PatchExecutor patchExecutor = new PatchExecutor(mAppContext, new PatchManipulateImp(mHotfixDirPath + "/patch"), new RobustCallBack() {
                        @Override
                        public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
                            L.i(" robust arrived in onPatchListFetched");
                        }

                        @Override
                        public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
                            L.i(" robust arrived in onPatchFetched");
                        }

                        @Override
                        public void onPatchApplied(boolean result, Patch patch) {
                            L.i(" robust arrived in onPatchApplied ");
                            // This records whether Robust applied the patch, while the other
                            // callbacks only log.
                            isLoadSuccess = result;
                        }

                        @Override
                        public void logNotify(String log, String where) {
                            L.i(" robust arrived in logNotify " + where);
                        }

                        @Override
                        public void exceptionNotify(Throwable e, String where) {
                            e.printStackTrace();
                            L.e(" robust arrived in exceptionNotify " + where);
                        }
                    });
                    // The executor is started here rather than run inline, so isLoadPatchSuccess
                    // can still return false right after loadPatch returns.
                    patchExecutor.start();
                }
            }
        } catch (Exception e) {
            // Failures here are only printed, and nothing else reports them to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 从assets加载patch.jar
     */
    public void loadPatchFromAsset() {
        try {
            File file = new File(mHotfixDirPath);
            // Copy failures are swallowed, but the finally block still calls loadPatch, so a jar
            // already on disk is loaded even when the copy fails.
            RocooFix.copyAsset(mAppContext, "patch.jar", file);

        } catch (IOException e) {
        } finally {
            loadPatch();
        }
    }

    @Override
    public void checkUpdate() {
        mHotfixRemoteManager.checkUpdate();
    }

    @Override
    public void setRemoteUrl(String url) {
        mHotfixRemoteManager.setRemoteUrl(url);
    }

    @Override
    public void registUpdateListener(IHotfix.OnRemoteUpdateListener listener) {
        mHotfixRemoteManager.registUpdateListener(listener);
    }

    @Override
    public void unregistUpdateListener() {
        mHotfixRemoteManager.unregistUpdateListener();
    }

    @Override
    public boolean isLoadPatchSuccess() {
        return isLoadSuccess;
    }

    @Override
    public void showHotfixHint(Context context) {
        // When no hint has been set, nothing is shown.
        if (mHotfixHint != null) {
            mHotfixHint.showHotfixHint(context);
        }
    }

    public boolean checkHotfixAvailable() {
        // This is true only when the remote download has finished and patch.jar exists, so either
        // condition alone gives false.
        return mHotfixRemoteManager.isPatchDownloadComplete() && isPatchExist();
    }

    private boolean isPatchExist() {
        return FileUtil.isExist(new File(mHotfixDirPath, "patch.jar"));
    }

}
