/*
 * Looks up the activity's pager, title bar and web container by id and assigns them to its fields,
 * then clears those fields on unbind.
 */
package com.brivivo.app.cheok.common.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Read by PatchProxy in unbind to decide whether the call is handled elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImagePreviewActivity target;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", SimpleViewPager.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", TitleBar.class);
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the proxy reports the call as supported, unbind returns without clearing any field.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImagePreviewActivity target = this.target;
        // Because target is nulled below, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpImage = null;
        target.viewTitleBar = null;
        target.mWebContainer = null;
    }
}
