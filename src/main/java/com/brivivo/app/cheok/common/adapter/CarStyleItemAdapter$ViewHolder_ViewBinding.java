/*
 * ButterKnife binding for CarStyleItemAdapter.ViewHolder: the constructor finds the row's TextView
 * by id and stores it in the holder, and unbind clears that field and the stored target so the
 * holder no longer keeps the view.
 */
package com.brivivo.app.cheok.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarStyleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CarStyleItemAdapter.ViewHolder target;

    @UiThread
    public CarStyleItemAdapter$ViewHolder_ViewBinding(CarStyleItemAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if the id is absent or the view is not a TextView; the quoted field name goes
        // into that error message.
        viewHolder.mTxtClickItem = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_click_item, "field 'mTxtClickItem'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CarStyleItemAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mTxtClickItem = null;
    }
}
