/*
 * Binds a sort-list row holder to its views: the constructor finds the name text and the selection
 * icon in the row view and stores them on the holder, and unbind clears them again. Binding must
 * happen first, and unbind can run only once per binding, because a second call finds the target
 * already cleared and throws.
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

public class SortFragment$SortAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. Unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SortFragment.SortAdapter.ViewHolder target;

    @UiThread
    public SortFragment$SortAdapter$ViewHolder_ViewBinding(SortFragment.SortAdapter.ViewHolder target, View source) {
        this.target = target;
        target.txtSortName = Utils.findRequiredViewAsType(source, R.id.txt_sort_name, "field 'txtSortName'", TextView.class);
        target.imgSelectStatus = Utils.findRequiredViewAsType(source, R.id.img_select_status, "field 'imgSelectStatus'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as supported, the method returns here and the
        // clearing below does not run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SortFragment.SortAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtSortName = null;
            target.imgSelectStatus = null;
        }
    }
}
