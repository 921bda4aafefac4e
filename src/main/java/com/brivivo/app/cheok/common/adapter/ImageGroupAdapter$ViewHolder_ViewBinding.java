/*
 * Binds ImageGroupAdapter.ViewHolder to its row view for ButterKnife: the constructor finds the
 * name TextView and the split view by id and assigns them to the holder, and unbind nulls both
 * fields and the target. The binder can be unbound only once; a second call throws.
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

public class ImageGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageGroupAdapter.ViewHolder target;

    @UiThread
    public ImageGroupAdapter$ViewHolder_ViewBinding(ImageGroupAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mTxtName = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'mTxtName'", TextView.class);
        // Checks only that the id exists, with no type cast, since the field is a plain View.
        viewHolder.mViewSplit = Utils.findRequiredView(view, R.id.view_split, "field 'mViewSplit'");
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageGroupAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later call hits the already-cleared check.
        this.target = null;
        viewHolder.mTxtName = null;
        viewHolder.mViewSplit = null;
    }
}
