/*
 * Forwards the candidate points that the decoder reports while scanning to the viewfinder view,
 * which draws them; release drops the view reference.
 */
package com.brivivo.app.cheok.qrcode;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.client.android.ViewfinderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback which the Decoder calls to inform finder view of potential barcodes
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the package-private constructor and cleared by release; foundPossibleResultPoint
     * dereferences it without a null check, so it must not run after release.
     */
    private ViewfinderView viewfinderView;

    ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 2549, new Class[]{ResultPoint.class}, Void.TYPE).isSupported) {
            return;
        }
        viewfinderView.addPossibleResultPoint(point);
    }

    public void release() {
        viewfinderView = null;
    }

}
