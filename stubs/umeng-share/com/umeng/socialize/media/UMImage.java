/*
 * Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media), which no registry serves;
 * written from the project's ShareHelper: an image to share, given as a bitmap, a URL or a
 * resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private Bitmap mBitmap;
    private String mUrl;
    private int mResId;

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
