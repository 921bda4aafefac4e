/*
 * Wires a VideoActivity's views and its camera-button click handler from a layout root, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and writes it into the
 * activity's fields. It then installs a debouncing listener that forwards clicks to onViewClicked.
 * unbind must follow construction and may run only once: it nulls the same fields, detaches the
 * listener and clears the stored target, so a second call throws.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoActivity_ViewBinding implements Unbinder {

    /**
     * Static hook checked by PatchProxy.proxy at the top of unbind; when the proxy reports the
     * call as supported, unbind returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private VideoActivity target;

    private View imgCameraView;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        // Without an explicit source, views are looked up under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread 
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // only names the field in that error.
        target.mOtherView = Utils.findRequiredViewAsType(source, R.id.surface_remote, "field 'mOtherView'", SurfaceView.class);
        target.mMyView = Utils.findRequiredViewAsType(source, R.id.surface_local, "field 'mMyView'", SurfaceView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.mLlBaseLoading = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mLlBaseLoading'", BaseLoadingView.class);
        // Kept in a field rather than on the target so that unbind can detach the listener later.
        imgCameraView = Utils.findRequiredView(source, R.id.img_camera, "method 'onViewClicked'");
        // Debouncing drops a click that arrives before the previous one has been handled, so a
        // double tap does not run onViewClicked twice.
        imgCameraView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3355, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    // 用来释放时候的使用
    @Override
    @CallSuper
    public void unbind() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3354, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        VideoActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind is rejected here instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOtherView = null;
        target.mMyView = null;
        target.txtDate = null;
        target.txtTime = null;
        target.mLlBaseLoading = null;

        imgCameraView.setOnClickListener(null);
        imgCameraView = null;
    }
}
