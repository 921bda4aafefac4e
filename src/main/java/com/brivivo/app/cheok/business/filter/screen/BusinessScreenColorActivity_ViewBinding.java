/*
 * Looks up the activity's title bar and colour grid by id and stores them in its fields. It also
 * attaches a click listener on the cancel view that calls the activity's onViewClicked. The
 * constructor must run after the layout exists. unbind() later clears the fields and the listener,
 * and drops the held activity.
 */
package com.brivivo.app.cheok.business.filter.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.common.view.TitleBar;

/**
 * Binds BusinessScreenColorActivity's title bar and colour grid, and routes clicks on the cancel
 * view to onViewClicked(); unbind() undoes both and may run only once.
 */
public class BusinessScreenColorActivity_ViewBinding implements Unbinder {
    private BusinessScreenColorActivity target;

    private View viewCancelView;

    @UiThread
    public BusinessScreenColorActivity_ViewBinding(BusinessScreenColorActivity target) {
        // Binds against the decor view, so setContentView must have been called before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessScreenColorActivity_ViewBinding(final BusinessScreenColorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mGridviewColor = Utils.findRequiredViewAsType(source, R.id.gridview_color, "field 'mGridviewColor'", SimpleGridView.class);
        // The cancel view is bound for its click only and has no field in the target.
        view = Utils.findRequiredView(source, R.id.view_cancel, "method 'onViewClicked'");
        // The cancel view is kept only so unbind can remove its listener.
        viewCancelView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so cancel does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessScreenColorActivity target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call stops at the null check
        // above.
        this.target = null;

        target.mViewTitleBar = null;
        target.mGridviewColor = null;

        // Removing the listener releases the anonymous listener's reference to the activity.
        viewCancelView.setOnClickListener(null);
        viewCancelView = null;
    }
}
