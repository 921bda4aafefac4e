/*
 * Binds the activity's title bar by id into its mTitleBar field and clears that field on unbind.
 * The one-argument constructor passes the window's decor view to the two-argument one as the
 * search root.
 */
package com.brivivo.app.cheok.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;

/**
 * Binds CommonWebActivity's title bar; unbind() clears it and may run only once.
 */
public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target) {
        // Binds against the decor view, so setContentView must have been called before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when R.id.title_bar is missing or is not a TitleBar, so a
        // wrong layout fails here at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebActivity target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind hit the check above.
        this.target = null;

        target.mTitleBar = null;
    }
}
