/*
 * Connects three views in an activity's layout to that activity's fields, and releases them again.
 * A constructor looks up each view by id and assigns it to the target's field. unbind() clears
 * those fields and the held target, and can be called once per binding.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarStyleSelActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarStyleSelActivity target;

    @UiThread
    public CarStyleSelActivity_ViewBinding(CarStyleSelActivity target) {
        // Uses the window's decor view as the root, so views are looked up across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarStyleSelActivity_ViewBinding(CarStyleSelActivity target, View source) {
        this.target = target;

        // A missing view or one of another type fails here rather than leaving the field null.
        target.plvCarStyle = Utils.findRequiredViewAsType(source, R.id.plv_car_style, "field 'plvCarStyle'", PinnedSectionListView.class);
        target.mEmissionListView = Utils.findRequiredViewAsType(source, R.id.plv_car_emission, "field 'mEmissionListView'", ListView.class);
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mViewTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a registered redirect reports the call as supported, it has handled the call and
        // the normal clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarStyleSelActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.plvCarStyle = null;
        target.mEmissionListView = null;
        target.mViewTitleBar = null;
    }

}
