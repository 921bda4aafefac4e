/*
 * Stand-in for the Umeng share SDK's UMShareListener (com.umeng.socialize), which no registry
 * serves; written from the project's implementers (ShareHelper, MineFragment, CarDetailWebActivity,
 * BaseWebImpl): the four share callbacks.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media);
}
