/*
 * Binds the single emission label of an emission-list row holder into its field, and clears it
 * again in unbind, which throws if called a second time.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarStyleSelActivity$MyEmissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarStyleSelActivity.MyEmissionAdapter.ViewHolder target;

    @UiThread
    public CarStyleSelActivity$MyEmissionAdapter$ViewHolder_ViewBinding(CarStyleSelActivity.MyEmissionAdapter.ViewHolder target, View source) {
        this.target = target;

        // This lookup is required, so the row layout must contain item_car_emission or
        // construction fails.
        target.mItemCarEmission = Utils.findRequiredViewAsType(source, R.id.item_car_emission, "field 'mItemCarEmission'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A registered patch replaces the whole unbind, including the double-unbind check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 943, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CarStyleSelActivity.MyEmissionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the field lets a second unbind detect the cleared state and
        // throw.
        this.target = null;

        target.mItemCarEmission = null;
    }
}
