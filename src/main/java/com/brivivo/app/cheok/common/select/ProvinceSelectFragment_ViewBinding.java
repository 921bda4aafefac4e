/*
 * Binds the province list, the letter popup text view and the letter side bar of
 * ProvinceSelectFragment, and clears them on unbind. The constructor fills the three fragment
 * fields from the inflated layout. unbind() releases them once, and a second call throws.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.CitySelectView;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProvinceSelectFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProvinceSelectFragment target;

    @UiThread
    public ProvinceSelectFragment_ViewBinding(ProvinceSelectFragment target, View source) {
        this.target = target;

        // Each lookup fails if fragment_selectprovince lacks the id or holds a view of another
        // type.
        target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", PinnedSectionListView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.slidebar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'slidebar'", CitySelectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a supported replacement is registered through changeQuickRedirect, PatchProxy has
        // already run it and the field clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProvinceSelectFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind() throw instead of clearing the fields
        // again.
        this.target = null;

        target.lvCity = null;
        target.dialog = null;
        target.slidebar = null;
    }
}
