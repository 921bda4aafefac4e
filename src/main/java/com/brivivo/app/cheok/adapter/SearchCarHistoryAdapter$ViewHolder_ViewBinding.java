/*
 * Binds the text and the two divider views of one search history row to
 * SearchCarHistoryAdapter.ViewHolder and clears them again. The holder constructor's
 * ButterKnife.bind call runs the constructor here; unbind must be called at most once.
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

public class SearchCarHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchCarHistoryAdapter.ViewHolder target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public SearchCarHistoryAdapter$ViewHolder_ViewBinding(SearchCarHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id throws when the row is bound, naming the field in the message.
        target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", TextView.class);
        // Both divider views are taken as plain View, so only their presence is checked, not their
        // type.
        target.mItemOneView = Utils.findRequiredView(source, R.id.item_one_view, "field 'mItemOneView'");
        target.mItemTwoView = Utils.findRequiredView(source, R.id.item_two_view, "field 'mItemTwoView'");
    }

    @Override
    @CallSuper
    public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 147, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        SearchCarHistoryAdapter.ViewHolder target = this.target;
        // Clearing target first makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemText = null;
        target.mItemOneView = null;
        target.mItemTwoView = null;
    }
}
