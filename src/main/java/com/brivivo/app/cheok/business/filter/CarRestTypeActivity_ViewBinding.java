/*
 * Fills CarRestTypeActivity's mListView from a view tree and clears it in unbind(). The
 * one-argument constructor searches under the window's decor view; the other searches under any
 * root it is given.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

/**
 * Binds CarRestTypeActivity's type list; unbind() clears it and may run only once.
 */
public class CarRestTypeActivity_ViewBinding implements Unbinder {
    private CarRestTypeActivity target;

    @UiThread
    public CarRestTypeActivity_ViewBinding(CarRestTypeActivity target) {
        // Binds against the decor view, so setContentView must have been called before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarRestTypeActivity_ViewBinding(CarRestTypeActivity target, View source) {
        this.target = target;

        // Fails at once if list_view is missing under source or is not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarRestTypeActivity target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the field is cleared, so the null check above catches any
        // later call.
        this.target = null;

        target.mListView = null;
    }
}
