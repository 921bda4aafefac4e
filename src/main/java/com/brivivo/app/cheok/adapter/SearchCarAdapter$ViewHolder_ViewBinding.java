/*
 * Binds the four views of one search result row to SearchCarAdapter.ViewHolder and clears them
 * again. ButterKnife.bind in the holder constructor runs the constructor here, which looks each
 * view up by id; unbind can run once only.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchCarAdapter.ViewHolder target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public SearchCarAdapter$ViewHolder_ViewBinding(SearchCarAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", TextView.class);
        target.mItemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'mItemCount'", TextView.class);
        // The two divider views are looked up as plain View, so no type check is made for them.
        target.mItemOneView = Utils.findRequiredView(source, R.id.item_one_view, "field 'mItemOneView'");
        target.mItemTwoView = Utils.findRequiredView(source, R.id.item_two_view, "field 'mItemTwoView'");
    }

    @Override
    @CallSuper
    public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 143, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        SearchCarAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemText = null;
        target.mItemCount = null;
        target.mItemOneView = null;
        target.mItemTwoView = null;
    }
}
