/*
 * Connects SearchBrandAdapter.ViewHolder to its row for ButterKnife. The constructor looks up two
 * TextViews, checked for type, and two plain views by id, failing with an error naming the field
 * if any is missing, and assigns all four to the holder. unbind, which may run only once, drops
 * the target and sets every field back to null so the holder no longer keeps the row's views
 * alive.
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

public class SearchBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchBrandAdapter.ViewHolder target;

    @UiThread
    public SearchBrandAdapter$ViewHolder_ViewBinding(SearchBrandAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mItemText = (TextView) Utils.findRequiredViewAsType(view, R.id.item_text, "field 'mItemText'", TextView.class);
        viewHolder.mItemCount = (TextView) Utils.findRequiredViewAsType(view, R.id.item_count, "field 'mItemCount'", TextView.class);
        // The two divider views are fetched without a cast because the holder declares them as
        // plain View.
        viewHolder.mItemOneView = Utils.findRequiredView(view, R.id.item_one_view, "field 'mItemOneView'");
        viewHolder.mItemTwoView = Utils.findRequiredView(view, R.id.item_two_view, "field 'mItemTwoView'");
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchBrandAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            // Reached on a second unbind, since the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mItemText = null;
        viewHolder.mItemCount = null;
        viewHolder.mItemOneView = null;
        viewHolder.mItemTwoView = null;
    }
}
