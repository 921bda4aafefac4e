/*
 * Binds and releases the two BindView fields of BrandSleActivity: the FrameLayout that hosts the
 * brand fragment and the title bar. The one-argument constructor searches from the window's decor
 * view, and each lookup fails fast when an id is missing or has the wrong type. unbind nulls the
 * target reference and both fields. A second call throws IllegalStateException because target is
 * already null.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandSleActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BrandSleActivity target;

    @UiThread
    public BrandSleActivity_ViewBinding(BrandSleActivity brandSleActivity) {
        this(brandSleActivity, brandSleActivity.getWindow().getDecorView());
    }

    @UiThread
    public BrandSleActivity_ViewBinding(BrandSleActivity brandSleActivity, View view) {
        this.target = brandSleActivity;
        brandSleActivity.brandFrame = Utils.findRequiredViewAsType(view, R.id.brand_frame, "field 'brandFrame'", FrameLayout.class);
        // The title bar has to be found here, because onCreate sets its title right after binding.
        brandSleActivity.mViewTitleBar = Utils.findRequiredViewAsType(view, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BrandSleActivity brandSleActivity = this.target;
        if (brandSleActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        brandSleActivity.brandFrame = null;
        brandSleActivity.mViewTitleBar = null;
    }
}
