/*
 * Binds the month label of a month-grid cell's holder to its view and clears that reference on
 * unbind, so the holder stops pointing at the cell's view once bindings are released.
 */
package com.brivivo.app.cheok.serve.assess.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonthItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MonthItemAdapter.ViewHolder target;

    @UiThread
    public MonthItemAdapter$ViewHolder_ViewBinding(MonthItemAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the cell layout has no
        // such id or the view is not a TextView.
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the PatchProxy call reports support, unbind returns here and the label field stays
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MonthItemAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvMonth = null;
    }
}
