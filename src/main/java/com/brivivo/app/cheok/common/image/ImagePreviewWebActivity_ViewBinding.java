/*
 * Wires five views from ImagePreviewWebActivity's layout into that activity's fields, and clears
 * them again on unbind, following the ButterKnife binding contract. The one-argument constructor
 * searches from the activity window's decor view and passes that view to the two-argument
 * constructor, which looks up each id and casts it. Construction therefore has to happen after the
 * activity's content view is set. unbind is the only other entry point and can run once: it nulls
 * target first, so a second call is rejected.
 */
package com.brivivo.app.cheok.common.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImagePreviewWebActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImagePreviewWebActivity target;

    @UiThread
    public ImagePreviewWebActivity_ViewBinding(ImagePreviewWebActivity imagePreviewWebActivity) {
        // Searches the whole window, so an id anywhere in the content view is found.
        this(imagePreviewWebActivity, imagePreviewWebActivity.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewWebActivity_ViewBinding(ImagePreviewWebActivity imagePreviewWebActivity, View view) {
        this.target = imagePreviewWebActivity;
        // findRequiredViewAsType fails with a message that names the field when the id is missing
        // or the view has another type, so the layout must contain all five ids.
        imagePreviewWebActivity.vpImage = Utils.findRequiredViewAsType(view, R.id.vp_image, "field 'vpImage'", SimpleViewPager.class);
        imagePreviewWebActivity.viewTitleBar = Utils.findRequiredViewAsType(view, R.id.view_title_bar, "field 'viewTitleBar'", TitleBar.class);
        imagePreviewWebActivity.mWebContainer = Utils.findRequiredViewAsType(view, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
        imagePreviewWebActivity.mTxtImageName = Utils.findRequiredViewAsType(view, R.id.txt_image_name, "field 'mTxtImageName'", TextView.class);
        imagePreviewWebActivity.mGridGroup = Utils.findRequiredViewAsType(view, R.id.grid_group, "field 'mGridGroup'", GridView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When a redirect registered through changeQuickRedirect handles the call, the default
        // clearing below is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImagePreviewWebActivity imagePreviewWebActivity = this.target;
        if (imagePreviewWebActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later call reaches the exception above
        // instead of touching the activity again.
        this.target = null;
        imagePreviewWebActivity.vpImage = null;
        imagePreviewWebActivity.viewTitleBar = null;
        imagePreviewWebActivity.mWebContainer = null;
        imagePreviewWebActivity.mTxtImageName = null;
        imagePreviewWebActivity.mGridGroup = null;
    }
}
