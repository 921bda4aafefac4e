/*
 * Binds the footer holder's single TextView from its inflated item view and later releases it. The
 * constructor looks the view up and stores it in the holder, and unbind clears both that field and
 * the holder reference, so the two must run in that order and unbind only once.
 */
package com.brivivo.app.cheok.common.view.loadmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BusinessLoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessLoadMoreRecyclerView.AutoLoadAdapter.FooterViewHolder target;

    @UiThread
    public BusinessLoadMoreRecyclerView$AutoLoadAdapter$FooterViewHolder_ViewBinding(BusinessLoadMoreRecyclerView.AutoLoadAdapter.FooterViewHolder target, View source) {
        this.target = target;
        // Throws if the footer layout lacks this id or the view there is not a TextView; the
        // quoted field name is used in that error.
        target.cubeViewsLoadMoreDefaultFooterTextView = Utils.findRequiredViewAsType(source, R.id.cube_views_load_more_default_footer_text_view, "field 'cubeViewsLoadMoreDefaultFooterTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, unbind returns here and the binding is
        // left in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1826, new Class[0], void.class).isSupported) {
            return;
        }
        BusinessLoadMoreRecyclerView.AutoLoadAdapter.FooterViewHolder target = this.target;
        if (null != target) {
            this.target = null;
            target.cubeViewsLoadMoreDefaultFooterTextView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
