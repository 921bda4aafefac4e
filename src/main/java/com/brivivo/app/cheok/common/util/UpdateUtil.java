/*
 * Checks the server for a newer app version, asks the user, and downloads and installs the package
 * through the system DownloadManager. checkUpdate gates doCheck with a back-off counter, and
 * doCheck hands the response to handleResult. handleResult shows a suggest or force dialog whose
 * upgrade button calls download. download either reuses an earlier download or probes the URL
 * before enqueuing a new one, and installFile opens the finished file, falling back to the web
 * page from getUrl. The check level, the check count and the download id are kept in private
 * preferences, so they survive restarts.
 */
package com.brivivo.app.cheok.common.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.mine.setting.AccountSettingActivity;
import com.brivivo.app.cheok.model.AppUpdateModel;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.FileUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

public class UpdateUtil {
    public static final String PREF_KEY_CHECK_COUNT = "PREF_KEY_CHECK_COUNT";
    public static final String PREF_KEY_CHECK_COUNT_LEVEL = "PREF_KEY_CHECK_COUNT_LEVEL";
    public static final String PREF_KEY_CHECK_DOWNLOAD = "PREF_KEY_CHECK_DOWNLOAD";

    /**
     * The package is saved as cheok.apk inside the public external directory named by
     * DOWNLOAD_DIR_TYPE.
     */
    private static final String DOWNLOAD_SUB_PATH = "cheok.apk";
    private static final String DOWNLOAD_DIR_TYPE = "cheok";
    private static final String DOWNLOAD_TITLE = "cheok";

    /**
     * Values of AppUpdateModel.getVersionUpdate() that handleResult switches on; any other value
     * is treated as already up to date.
     */
    public static final int EVENT_NO_UPDATES = 1;
    public static final int EVENT_SUGGEST_UPDATE = 2;// 建议升级
    public static final int EVENT_FORCE_UPDATE = 3;// 强制升级

    private static UpdateUtil sUpdateUtil;
    /**
     * Creates the single instance lazily with double-checked locking; doCheck's callback also goes
     * through this instance, so all update state is shared.
     */
    public static UpdateUtil getInstance() {
        if (sUpdateUtil == null) {
            synchronized (UpdateUtil.class) {
                if (sUpdateUtil == null) {
                    sUpdateUtil = new UpdateUtil();
                }
            }
        }
        return sUpdateUtil;
    }

    private UpdateUtil() {

    }

    /**
     * Field initializers and the instance block run in textual order before the empty constructor
     * body, so preferenceUtil exists before the three persisted values below are read from it.
     */
    private PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance());
    /**
     * Back-off exponent, starting at 1 and capped at 4 by level; a check happens after 2^level
     * skipped calls.
     */
    private int checkLevel = preferenceUtil.getIntegerPreference(PREF_KEY_CHECK_COUNT_LEVEL, 1);
    /**
     * Id of the last enqueued download, 0 when none was saved; it is restored from preferences so
     * an earlier download can be found again after a restart.
     */
    public long downloadId = preferenceUtil.getLongPreference(PREF_KEY_CHECK_DOWNLOAD, 0);
    /**
     * Number of checkUpdate calls skipped since the level last changed.
     */
    private int currentCheckCount = preferenceUtil.getIntegerPreference(PREF_KEY_CHECK_COUNT, 0);
    private DownloadManager downloadManager;
    private AppUpdateModel updateModel;
    /**
     * Lets the first checkUpdate in this process query the server even when the back-off says not
     * yet.
     */
    private boolean isFirstBootCheck = true;

    public int getCurrentCount () {
        return currentCheckCount;
    }

    public int getLevel() {
        return checkLevel;
    }

    {
        downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void setFirstBootCheck(boolean firstBootCheck) {
        isFirstBootCheck = firstBootCheck;
    }

    /**
     * The model is kept in updateModel because the dialog buttons, download and startToDownHtml
     * read it later, after this method has returned.
     */
    public void handleResult(HttpObject result) {
        if (result == null) {return;}
        updateModel = (AppUpdateModel)result.getObject();
        switch (updateModel.getVersionUpdate()) {
            case EVENT_NO_UPDATES:
                try {//无需更新时移除之前的下载任务
                    downloadManager.remove(downloadId);
                } catch (Exception e){

                }
                break;
            case EVENT_SUGGEST_UPDATE:
                AikaHintUtil.getInstance().showAS7(
                        AppManager.getAppManager().currentActivity(),
                        R.drawable.ic_update,
                        updateModel.getVersionTitle(),
                        updateModel.getVersionInfor(),
                        "稍后再说",
                        "立即升级",
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                // Choosing later raises the back-off level and restarts the count,
                                // so the next prompt waits twice as many checkUpdate calls, up to
                                // 16.
                                level(++checkLevel);
                                dialog.dismiss();
                                if(updateModel.isNeedFinishPage()) {
                                    AppManager.getAppManager().currentActivity().finish();
                                }
                            }
                        },
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                                download();
                                if(updateModel.isNeedFinishPage()) {
                                    AppManager.getAppManager().currentActivity().finish();
                                }
                            }
                        },
                        false);
                break;
            // The force dialog offers only the upgrade button, with no later option.
            case EVENT_FORCE_UPDATE:
                AikaHintUtil.getInstance().showAS8(
                        AppManager.getAppManager().currentActivity(),
                        R.drawable.ic_update,
                        updateModel.getVersionTitle(),
                        updateModel.getVersionInfor(),
                        "立即升级",
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                                download();
                            }
                        },
                        false);
                break;
            default:
                // The up-to-date toast appears only on the account settings screen, so a
                // background check stays silent everywhere else.
                if (AppManager.getAppManager().currentActivity() instanceof AccountSettingActivity) {
                    T.showShort(AppManager.getAppManager().currentActivity(), "您的APP是最新版本");
                }
                break;
        }
    }

    /**
     * Example with level 1 and count 0: the first two calls only count up to 2, and the third
     * reaches 2^1 and checks. The count is not reset here, so every later call checks too until
     * the user picks later.
     */
    public void checkUpdate(){
        if(!isNeedCheckUpdate()) {
            // The first-boot check does not touch the count, which was already raised by
            // isNeedCheckUpdate.
            if (isFirstBootCheck) {
                doCheck();
                isFirstBootCheck = false;
            }
            return;
        }
        doCheck();
    }

    /**
     * Opens the downloaded package with the system installer; when no file can be resolved from
     * downloadId, it opens the update web page instead.
     */
    public void installFile() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (getDownLoadFile() == null) {
            startToDownHtml();
            return;
        }
        intent.setDataAndType(Uri.fromFile(getDownLoadFile()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getAppManager().currentActivity().startActivity(intent);
    }

    /**
     * Clamps the level to at most 4, resets the count and persists the level, so the next prompt
     * needs 2^level calls.
     */
    private void level(int level){
        if(level >= 4){
            level = 4;
        }
        checkLevel = level;
        resetCount();
        preferenceUtil.setIntegerPreference(PREF_KEY_CHECK_COUNT_LEVEL, level);
    }

    private void countUp(){
        currentCheckCount ++;
        preferenceUtil.setIntegerPreference(PREF_KEY_CHECK_COUNT, currentCheckCount);
    }

    private void resetCount(){
        currentCheckCount = 0;
        preferenceUtil.setIntegerPreference(PREF_KEY_CHECK_COUNT, currentCheckCount);
    }

    /**
     * Returns true once the count has reached 2 to the power of the level; otherwise it counts
     * this call and returns false. For example, level 3 needs 8 skipped calls.
     */
    private boolean isNeedCheckUpdate() {
        int pow = (int) Math.pow(2, getLevel());
        if (getCurrentCount() >= pow) {
            return true;
        }
        countUp();
        return false;
    }

    /**
     * Sends the getSystemUpdateVersion request. Unsuccessful responses are dropped and errors are
     * only printed, so the user sees nothing in those cases.
     */
    public void doCheck() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSystemUpdateVersion");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                if (!httpObject.isSuccess()) {return;}
                UpdateUtil.getInstance().handleResult(httpObject);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Opens getUrl in an external viewer started from MainActivity; an empty URL only logs an
     * error.
     */
    private void startToDownHtml() {
        if(TextUtils.isEmpty(updateModel.getUrl())){
            L.e("download app updateModel.getUrl() == null");
            return;
        }
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.setData(Uri.parse(updateModel.getUrl()));
        AppManager.getAppManager().getActivity(MainActivity.class).startActivity(it);
    }

    /**
     * Reads the DownloadManager record for downloadId to decide whether to enqueue again. A
     * finished download whose file exists is installed at once, and paused, running or pending
     * downloads are left alone. A failed download, a missing record or any other state asks for a
     * new download.
     */
    private boolean  isNeedDownloadAgain() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        //存在已存在下载任务
        if(c != null && c.moveToFirst()){
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
            //下载完成
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                //下载成功了执行安装操作
                if(getDownLoadFile().exists()){
                    installFile();
                    return false;
                }
            }
            // A successful download whose file is gone falls through to the final return true, so
            // it is downloaded again.
            if (status == DownloadManager.STATUS_FAILED) {
                return true;
            } else if (status == DownloadManager.STATUS_PAUSED) {//因为WIFI断开（DownloadManager。PAUSED_QUEUED_FOR_WIFI）;
                //                                                  或者网络类型不符合要求（DownloadManager。PAUSED_WAITING_FOR_NETWORK）
                return false;
            } else if (status == DownloadManager.STATUS_RUNNING) {
                return false;
            } else if (status == DownloadManager.STATUS_PENDING) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * First tries CommonUtil.getRealPathFromURI on the download's URI, then that URI's own path;
     * it returns null when both attempts throw.
     */
    private File getDownLoadFile() {
        File file;
        try{
            file = new File(CommonUtil.getRealPathFromURI(downloadManager.getUriForDownloadedFile(downloadId)));
        } catch (Exception e){
            try {
                file = new File(downloadManager.getUriForDownloadedFile(downloadId).getPath());
            } catch (Exception e2){
                e2.printStackTrace();
                file = null;
            }
        }

        return file;
    }

    /**
     * A missing package URL sends the user to the web page, and an existing usable download stops
     * here. Otherwise the package URL is probed before enqueuing.
     */
    private void download() {
        if(TextUtils.isEmpty(updateModel.getDownloadUrl())){
            startToDownHtml();
            return;
        }
        if(!isNeedDownloadAgain()){
            return;
        }
        if(downloadManager == null){
            startToDownHtml();
            return;
        }

        //检查下载地址是否可用
        DialogUtil.getInstance().showProgressDialog(AppManager.getAppManager().currentActivity(), "");
        // The probe opens the file stream on a new thread and emits true only when a stream came
        // back. The result is handled on the main thread, which closes the progress dialog and
        // then either enqueues the download or offers the web page.
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                boolean result = false;
                try {
                    InputStream inputStream = RequestManager.getInstance().openServerFileStream(updateModel.getDownloadUrl(), null);
                    if (inputStream != null) {
                        L.w("inputStrean == null");
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        DialogUtil.getInstance().dismiss();
                        if (aBoolean) {
                            sendDownloadRequest();
                        } else {
                            showUnableDownload();
                        }
                    }
                });
    }

    /**
     * Tells the user the download address is unusable and offers to upgrade through the web page;
     * cancel only closes the dialog.
     */
    private void showUnableDownload(){
        AikaHintUtil.getInstance()
                .showAS2(AppManager.getAppManager().currentActivity(),
                        "",
                        "抱歉，当前下载地址不可用，请跳转到网页升级",
                        "取消",
                        "去升级",
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }, new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                                startToDownHtml();
                            }
                        });
    }

    /**
     * Enqueues the package download into the public cheok directory, allowing mobile, Wi-Fi and
     * roaming. Any exception here, including one from enqueue, shows the unable-to-download
     * dialog.
     */
    private void sendDownloadRequest(){
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateModel.getDownloadUrl()));
            // The directory is created first so the destination set on the next line exists.
            FileUtil.createDir(Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR_TYPE).getPath());
            request.setDestinationInExternalPublicDir(DOWNLOAD_DIR_TYPE, DOWNLOAD_SUB_PATH);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//下载中及完成后都显示通知
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(true);
            request.setTitle(DOWNLOAD_TITLE);
            request.setMimeType("application/vnd.android.package-archive");
            // The new id replaces the old one in memory and is then persisted, so
            // isNeedDownloadAgain and installFile can find this download after a restart.
            downloadId = downloadManager.enqueue(request);
            T.showShort(AppManager.getAppManager().currentActivity(), "开始下载...");
            preferenceUtil.setLongPreference(PREF_KEY_CHECK_DOWNLOAD, downloadId);
        } catch (Exception e){
            showUnableDownload();
        }
    }
}
