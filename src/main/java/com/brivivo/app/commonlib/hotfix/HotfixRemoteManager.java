/*
 * Asks a server whether a hotfix patch is needed and, if so, downloads the patch jar into a cache
 * directory and records that it finished. checkUpdate sends the device type and app version to
 * mRemoteUrl and passes a successful response to updateLocal. updateLocal streams the patch on an
 * io thread into a temporary file through cacheIntoSDcard, then on the main thread renames it over
 * the previous patch. The completion flag and bug version are stored, and the listener is
 * notified, only after that rename succeeds. setRemoteUrl must be called before checkUpdate,
 * because an empty URL makes checkUpdate do nothing.
 */
package com.brivivo.app.commonlib.hotfix;

import android.content.Context;
import android.text.TextUtils;

import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hotfix.model.HotfixModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.FileUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.version.VersionUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HotfixRemoteManager {
    public static final String PATCH_FILE_NAME = "patch.jar";//补丁文件名
    public static final String PATCH_TEMP_FILE_NAME = "temp_patch.jar";//补丁临时文件名
    /**保存是否下载了补丁*/
    public static final String PREF_VERSION_FINISH_DOWNLOAD = "PREF_VERSION_FINISH_DOWNLOAD";
    private Context mAppContext;
    private String mHotfixDirPath;
    /**
     * Both patch files stay null until cacheIntoSDcard runs; it assigns them on an io thread and
     * the main-thread onNext in updateLocal reads them.
     */
    private File mTempPatchFile;
    private File mPatchFile;
    private String mRemoteUrl = "";
    private IHotfix.OnRemoteUpdateListener mOnRemoteUpListener;


    /**
     * The cache directory is created as soon as the object is built, so later downloads can open
     * files inside it.
     */
    public HotfixRemoteManager(Context app, String patchCacheDirPath) {
        mAppContext = app;
        mHotfixDirPath = patchCacheDirPath;
        initPatchCacheDir();
    }

    public void registUpdateListener(IHotfix.OnRemoteUpdateListener l){
        this.mOnRemoteUpListener = l;
    }
    public void unregistUpdateListener(){
        this.mOnRemoteUpListener = null;
    }

    public void checkUpdate() {
        if (!TextUtils.isEmpty(mRemoteUrl)) {
            // A failed request reaches the empty onError, so local files and preferences are left
            // as they were.
            RequestManager.getInstance().makeRequest(0
                    , mRemoteUrl, getRequestObject()
                    , HotfixModel.class, false).observeOn(Schedulers.io()).subscribe(new SimpleSubScriber<HttpObject>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(HttpObject httpObject) {
                    if (httpObject.isSuccess()) {
                        // The lock is the Class object, so responses from every instance enter
                        // updateLocal one at a time. The download itself is subscribed
                        // asynchronously, so only the decision and the subscription run inside the
                        // lock.
                        synchronized (HotfixRemoteManager.this.getClass()) {
                            updateLocal(httpObject);
                        }
                    }
                }
            });
        }
    }

    public void setRemoteUrl(String url) {
        this.mRemoteUrl = url;
    }

    public boolean isPatchDownloadComplete() {
        //true表示下载完毕
        return PreferenceUtil.getInstance(0, mAppContext).getBooleanPreference(PREF_VERSION_FINISH_DOWNLOAD, false);
    }

    /**
     * deviceType is always "1". currentVersion is left out when the version name is empty, so the
     * server then sees only the device type.
     */
    public RequestObject getRequestObject() {
        RequestObject object = new RequestObject();
        String versionName = VersionUtil.getVersionName(mAppContext);
        object.addParam("deviceType", "1");
        if (!TextUtils.isEmpty(versionName)) {
            object.addParam("currentVersion", versionName);
        }
        return object;
    }
    public void updateLocal(final HttpObject httpObject) {
        // isSuccess is checked again here because updateLocal is public and can be called
        // directly, not only from checkUpdate.
        if (httpObject.isSuccess()) {
            final HotfixModel model = (HotfixModel) httpObject.getObject();
            final int isNeedUpdate = model.getIsNeedUpdate();
            // Only the value 1 starts a download; any other value leaves the current patch in
            // place.
            if (isNeedUpdate == 1) {//需要更新
                downloadPatchObervable(model.getUrl()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubScriber<String>() {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String str) {
                                // The old patch is deleted before the rename. If renameTo then
                                // fails, no file exists at PATCH_FILE_NAME, the temp file stays,
                                // and the flag is not set.
                                if (FileUtil.isExist(mPatchFile)) {//删除原有patch文件
                                    mPatchFile.delete();
                                }
                                if (FileUtil.isExist(mTempPatchFile)) {
                                    if (mTempPatchFile.renameTo(mPatchFile)) {//成功重命名
                                        PreferenceUtil.getInstance(0, mAppContext).setBooleanPreference(PREF_VERSION_FINISH_DOWNLOAD, true);
                                        PreferenceUtil.getInstance(0, mAppContext).setStringPreference("PREF_VERSION_NUMBER", model.getBugVersion());
                                        if (mOnRemoteUpListener != null) {
                                            mOnRemoteUpListener.onPatchDownloadComplete();
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }
    /**
     * 下载patch文件
     *
     * @param urlStr
     * @return
     */

    private Flowable<String> downloadPatchObervable(final String urlStr) {
        // The emitted empty string carries no data; it only signals that the temp file was
        // written. An IOException is delivered to onError, and with a single item the BUFFER
        // strategy never holds more than one value.
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                try {
                    cacheIntoSDcard(RequestManager.getInstance().openServerFileStream(urlStr, null));
                    e.onNext("");
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    e.onError(ioe);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 把补丁写入临时文件
     *
     * @param inputStream
     */
    private void cacheIntoSDcard(InputStream inputStream) throws IOException {
        // This method takes ownership of inputStream and closes it in the finally block, even when
        // the copy fails. A failed copy can leave a partial temp file, but onNext is never
        // reached, so that file is not renamed.
        FileOutputStream outputStream = null;
        try {
            mTempPatchFile = new File(mHotfixDirPath, PATCH_TEMP_FILE_NAME);
            mPatchFile = new File(mHotfixDirPath, PATCH_FILE_NAME);
            // A stale temp file from an earlier attempt is removed, so the new bytes never mix
            // with old ones.
            if (FileUtil.isExist(mTempPatchFile)) {//删除原有临时文件
                mTempPatchFile.delete();
            }
            outputStream = new FileOutputStream(mTempPatchFile);
            byte buffer[] = new byte[1024];
            int offset = 0;
            while ((offset = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, offset);
            }
        } finally {
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * 初始化补丁缓存文件夹
     */
    private void initPatchCacheDir() {
        // mkdir creates only the last path segment, so the parent of patchCacheDirPath must
        // already exist.
        File dirFile = new File(mHotfixDirPath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
            L.i("Patch Mkdir" + dirFile.getAbsolutePath());
        }
    }
}
