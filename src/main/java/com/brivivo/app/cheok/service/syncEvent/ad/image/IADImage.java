/*
 * Describes how an ad image view is set up: its context, scale type and layout params.
 */
package com.brivivo.app.cheok.service.syncEvent.ad.image;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface IADImage {
    Context getContext();

    ImageView.ScaleType getScaleType();

    ViewGroup.LayoutParams getLayoutParams();

}
