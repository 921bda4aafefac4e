/*
 * Connects the fields and grid click handler of StagingBuyCarSuccessActivity to the views in its
 * layout, in the form ButterKnife's binding expects. The constructor looks up each view by id in
 * the given root and fails with a descriptive message if one is missing or of the wrong type. It
 * stores each view in the activity's package-visible fields and routes grid item clicks to
 * OnItemClickListener. unbind reverses this by clearing the fields and the click listener, and it
 * may run only once per binding.
 */
package com.brivivo.app.cheok.serve.installment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StagingBuyCarSuccessActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StagingBuyCarSuccessActivity target;
    /**
     * Kept apart from target.canBuyCarGrid so unbind can still detach the listener after it has
     * nulled the activity's fields.
     */
    private View canBuyCarGridView;

    @UiThread
    public StagingBuyCarSuccessActivity_ViewBinding(StagingBuyCarSuccessActivity target) {
        // The one-argument form binds against the activity window's decor view, so it must run
        // after setContentView has attached the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StagingBuyCarSuccessActivity_ViewBinding(final StagingBuyCarSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the error thrown when the view is missing, naming both
        // the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.can_buy_car_grid, "field 'canBuyCarGrid' and method 'OnItemClickListener'");
        target.canBuyCarGrid = Utils.castView(view, R.id.can_buy_car_grid, "field 'canBuyCarGrid'", SimpleGridView.class);
        canBuyCarGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2951, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the position is forwarded; the parent, item view and row id are dropped.
                target.OnItemClickListener(position);
            }
        });
        target.classicPtrFrame = Utils.findRequiredViewAsType(source, R.id.classic_ptr_frame, "field 'classicPtrFrame'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.itemGridTitle = Utils.findRequiredViewAsType(source, R.id.item_grid_title, "field 'itemGridTitle'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mView = Utils.findRequiredView(source, R.id.stag_grid_line, "field 'mView'");
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StagingBuyCarSuccessActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws, so each binding is unbound at
            // most once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.canBuyCarGrid = null;
        target.classicPtrFrame = null;
        target.scrollView = null;
        target.itemGridTitle = null;
        target.mTitleBar = null;
        target.mView = null;

        ((AdapterView<?>) canBuyCarGridView).setOnItemClickListener(null);
        canBuyCarGridView = null;
    }
}
