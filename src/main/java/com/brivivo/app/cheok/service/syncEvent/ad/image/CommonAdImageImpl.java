/*
 * Default IADImage settings: no context, centre-crop scaling, and layout params that fill the
 * parent in both directions.
 */
package com.brivivo.app.cheok.service.syncEvent.ad.image;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CommonAdImageImpl implements IADImage {
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // A new params object is built on each call, so a caller changing it does not affect other
        // callers.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
