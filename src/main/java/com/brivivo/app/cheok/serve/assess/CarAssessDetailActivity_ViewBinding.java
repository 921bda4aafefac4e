/*
 * Binds CarAssessDetailActivity's web container and title bar to views found by id, and clears
 * them in unbind. Lookup happens once, at construction. unbind drops the activity reference and
 * both fields, and may run only once.
 */
package com.brivivo.app.cheok.serve.assess;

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

public class CarAssessDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarAssessDetailActivity target;

    /**
     * Searches from the decor view, which holds the content set by setContentView, so binding must
     * come after it.
     */
    @UiThread
    public CarAssessDetailActivity_ViewBinding(CarAssessDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarAssessDetailActivity_ViewBinding(CarAssessDetailActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException with the quoted field description if the id is absent or
        // the view is not a FrameLayout.
        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A loaded Robust patch replaces the body below when PatchProxy reports it as supported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarAssessDetailActivity target = this.target;
        // A second call throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webContainer = null;
        target.mTitleBar = null;
    }
}
