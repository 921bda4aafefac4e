/*
 * Fills a year row's holder with its five views: the year label, the arrow check box, the
 * clickable header, the month grid and the grid's container. On unbind it sets all five to null.
 */
package com.brivivo.app.cheok.serve.assess.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonthSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MonthSelectAdapter.ViewHolder target;

    @UiThread
    public MonthSelectAdapter$ViewHolder_ViewBinding(MonthSelectAdapter.ViewHolder target, View source) {
        // Each lookup fails with an error naming the field if the row layout lacks the id or the
        // view has another type. Binding stops at the first failure, leaving the later fields
        // unset.
        this.target = target;
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_month_arrow, "field 'checkBox'", CheckBox.class);
        target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item_month, "field 'linItem'", LinearLayout.class);
        target.gvMonth = Utils.findRequiredViewAsType(source, R.id.item_month_gv, "field 'gvMonth'", GridView.class);
        target.linGv = Utils.findRequiredViewAsType(source, R.id.item_lin_gv, "field 'linGv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy call ends unbind before any field is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MonthSelectAdapter.ViewHolder target = this.target;
        // target is null after a first unbind, so a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvYear = null;
        target.checkBox = null;
        target.linItem = null;
        target.gvMonth = null;
        target.linGv = null;
    }
}
