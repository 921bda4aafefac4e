/*
 * Notified by ShareHelper when a share starts and when its result arrives.
 */
package com.brivivo.app.commonlib.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IShareListener {
    void onShareFinish(SHARE_MEDIA share_media);

    void onShareStart(SHARE_MEDIA share_media);
}
