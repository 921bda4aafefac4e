/*
 * Defines what an Application that uses hot updates must provide: a remote check and download, a
 * listener for finished downloads, loading and querying the patch, setting the server URL, and a
 * user hint.
 */
package com.brivivo.app.commonlib.hotfix;

import android.content.Context;

/**
 * 需要使用热更新的Application要实现此接口
 */

public interface IHotfix {
    /**
     * 检查本地和远程
     */
    void checkUpdate();

    /**
     * 注册Patch下载完成监听器
     * @param l
     */
    void registUpdateListener(OnRemoteUpdateListener l);
    void unregistUpdateListener();

    /**
     * 加载补丁
     */
    void loadPatch();

    /**
     * 补丁是否加载成功
     * @return
     */
    boolean isLoadPatchSuccess();

    /**
     * 设置远程地址
     *
     * @param url
     */
    void setRemoteUrl(String url);

    /**
     * 做一些弹框提示的操作，比如提示用户应用已更新等。
     *
     * @param context
     */
    void showHotfixHint(Context context);

    /**
     * HotfixRemoteManager calls this only after the downloaded temp file has been renamed into
     * place.
     */
    interface OnRemoteUpdateListener{
        /**
         * 补丁下载完成回调
         */
        void onPatchDownloadComplete();
    }

    /**
     * Offers the same hint method as a separate type, so hint behaviour can be supplied without
     * implementing all of IHotfix.
     */
    interface HotfixHint{
        /**
         * 做一些弹框提示的操作，比如提示用户应用已更新等。
         *
         * @param context
         */
         void showHotfixHint(Context context);
    }

}
