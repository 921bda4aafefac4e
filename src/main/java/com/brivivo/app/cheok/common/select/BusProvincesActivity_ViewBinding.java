/*
 * Binds the views of BusProvincesActivity's layout into the activity's fields and connects the
 * search container's click to the activity's OnClickListener method. unbind clears all of it
 * again. Every lookup is required, so the constructor must run after the activity's content view
 * is set. unbind may run only once, because the cleared target makes a second call throw.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BusProvincesActivity_ViewBinding implements Unbinder {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusProvincesActivity target;
    /**
     * Kept apart from the target's field so unbind can still detach the click listener after the
     * activity's fields are nulled.
     */
    private View layoutSearchParentView;

    @UiThread
    public BusProvincesActivity_ViewBinding(BusProvincesActivity target) {
        // Uses the window's decor view as the root for every lookup, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusProvincesActivity_ViewBinding(final BusProvincesActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        // The description string names both the field and the click method, and it is what the
        // required lookup reports when the id is missing from source.
        View view = Utils.findRequiredView(source, R.id.layout_search_parent, "field 'layoutSearchParent' and method 'OnClickListener'");
        target.layoutSearchParent = Utils.castView(view, R.id.layout_search_parent, "field 'layoutSearchParent'", LinearLayout.class);
        layoutSearchParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Robust 热修复补丁入口
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a patch is registered for this method, the patched body has already run and
                // the forwarding to the activity is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 928, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

                target.OnClickListener(p0);
            }
        });
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        target.mCityModelFrame = Utils.findRequiredViewAsType(source, R.id.city_model_frame, "field 'mCityModelFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 927, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BusProvincesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first lets a repeat call reach the check above and throw.
        this.target = null;

        target.etSearch = null;
        target.layoutSearch = null;
        target.layoutSearchParent = null;
        target.mViewTitleBar = null;
        target.mFragmentContainer = null;
        target.mCityModelFrame = null;

        // Removing the listener drops the anonymous listener, which holds the activity through the
        // captured target.
        layoutSearchParentView.setOnClickListener(null);
        layoutSearchParentView = null;
    }
}
