/*
 * Fills LimitCheckCityActivity's title bar, tab layout, pager and loading view fields from its
 * layout, and clears them on unbind. Each lookup is required and type-checked, so a layout missing
 * one of the four ids fails at bind time rather than later. unbind may run once; a second call
 * throws because target has already been set to null.
 */
package com.brivivo.app.cheok.serve.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitCheckCityActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LimitCheckCityActivity target;

    @UiThread
    public LimitCheckCityActivity_ViewBinding(LimitCheckCityActivity target) {
        // Binds against the decor view, so this must run after setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitCheckCityActivity_ViewBinding(LimitCheckCityActivity target, View source) {
        this.target = target;

        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity is read into a local before the field is nulled, so its four view fields
        // can still be cleared.
        LimitCheckCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;
        target.mTabLayout = null;
        target.mViewPage = null;
        // After this, all four view fields of the activity are null.
        target.mBaseLoadView = null;
    }
}
