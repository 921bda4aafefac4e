/*
 * Binds the sort-name text and the selection-marker image of one car-type list row to its view
 * holder, and clears both fields on unbind. The constructor throws if either view is missing or of
 * the wrong type. Calling unbind a second time throws IllegalStateException because the target is
 * already null.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarRestTypeActivity$CarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarRestTypeActivity.CarTypeAdapter.ViewHolder target;

    @UiThread
    public CarRestTypeActivity$CarTypeAdapter$ViewHolder_ViewBinding(CarRestTypeActivity.CarTypeAdapter.ViewHolder viewHolder, View source) {
        this.target = viewHolder;
        viewHolder.txtSortName = Utils.findRequiredViewAsType(source, R.id.txt_sort_name, "field 'txtSortName'", TextView.class);
        viewHolder.imgSelectStatus = Utils.findRequiredViewAsType(source, R.id.img_select_status, "field 'imgSelectStatus'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        // A Robust patch that claims this call replaces the whole body, including the
        // already-cleared check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarRestTypeActivity.CarTypeAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is nulled first so any later unbind reaches the exception.
            this.target = null;
            viewHolder.txtSortName = null;
            viewHolder.imgSelectStatus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
