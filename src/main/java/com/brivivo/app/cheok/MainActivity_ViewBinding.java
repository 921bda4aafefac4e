/*
 * Fills MainActivity's guide image, tab layout and SimpleViewPager fields from a view tree, and
 * clears them again in unbind(). The one-argument constructor searches under the window's decor
 * view. The two-argument constructor searches under any root it is given. After unbind() the
 * binding holds no target, so a second call hits the null check.
 */
package com.brivivo.app.cheok;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.common.view.SimpleViewPager;

/**
 * Binds MainActivity's guide image, bottom tab layout and page container; unbind() clears them
 * and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the decor view, so setContentView must have been called before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent under source or the view is not of the
        // given class, so the layout must contain all three views.
        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", SimpleViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Unbinding twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGuide = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
