/*
 * Binds and releases the one text view of a city grid cell's holder. The constructor looks up the
 * view by id in the cell layout and stores it on the holder. unbind() clears it, and calling it a
 * second time throws.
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

public class ProvinceSelectFragment$CityAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProvinceSelectFragment.CityAdapter.ViewHolder target;

    @UiThread
    public ProvinceSelectFragment$CityAdapter$ViewHolder_ViewBinding(ProvinceSelectFragment.CityAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the inflated cell lacks this id or the view is not a
        // TextView, so the layout and the holder field must stay in step.
        target.txtHotCity = Utils.findRequiredViewAsType(source, R.id.txt_hot_city, "field 'txtHotCity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports a supported replacement registered through changeQuickRedirect for
        // this method, that replacement has already run and the normal unbinding below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProvinceSelectFragment.CityAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind() hit the exception above
        // instead of nulling fields twice.
        this.target = null;

        target.txtHotCity = null;
    }
}
