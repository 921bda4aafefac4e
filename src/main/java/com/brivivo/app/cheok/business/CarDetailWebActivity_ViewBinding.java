/*
 * Binds CarDetailWebActivity's web container and title bar fields to the views with the matching
 * ids, and clears them on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type.
 */
package com.brivivo.app.cheok.business;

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

public class CarDetailWebActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private CarDetailWebActivity target;

    @UiThread
    public CarDetailWebActivity_ViewBinding(CarDetailWebActivity target) {
        // Searches the window's whole decor view, so it must run after setContentView, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarDetailWebActivity_ViewBinding(CarDetailWebActivity target, View source) {
        this.target = target;

        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarDetailWebActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebContainer = null;
        target.mTitleBar = null;
    }
}
