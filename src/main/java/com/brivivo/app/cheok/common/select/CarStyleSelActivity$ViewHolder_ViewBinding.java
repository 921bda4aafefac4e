/*
 * Binds the year header label, the style name label and the style content frame of a car-style row
 * holder, and releases them in unbind. The pinned-list adapter in CarStyleSelActivity toggles the
 * first and last of these to switch a row between a year header and a normal style row.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarStyleSelActivity$ViewHolder_ViewBinding implements Unbinder {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarStyleSelActivity.ViewHolder target;

    @UiThread
    public CarStyleSelActivity$ViewHolder_ViewBinding(CarStyleSelActivity.ViewHolder target, View source) {
        this.target = target;

        // All three lookups are required, so the row layout must define each id.
        target.alpha = Utils.findRequiredViewAsType(source, R.id.alpha, "field 'alpha'", TextView.class);
        target.tvDataShow = Utils.findRequiredViewAsType(source, R.id.tv_data_show, "field 'tvDataShow'", TextView.class);
        target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 944, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CarStyleSelActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeat unbind throw instead of running
        // twice.
        this.target = null;

        target.alpha = null;
        target.tvDataShow = null;
        target.flData = null;
    }
}
