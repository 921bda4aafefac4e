/*
 * Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no registry serves;
 * written from the project's ShareHelper. Nothing is sent to any platform: share() reports onStart
 * to the callback at once and onResult for the chosen platform on the next main-loop turn, as a
 * share that went through would.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;
    private String mText;
    private UMWeb mWeb;
    private UMImage mImage;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        // Without a callback this stub does nothing, while the real ShareAction still shares.
        if (mCallback == null) {
            return;
        }
        final UMShareListener callback = mCallback;
        final SHARE_MEDIA platform = mPlatform;
        callback.onStart(platform);
        // Only onResult follows, as for a share that succeeded; the real SDK can also report
        // onError or onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(platform);
            }
        });
    }
}
