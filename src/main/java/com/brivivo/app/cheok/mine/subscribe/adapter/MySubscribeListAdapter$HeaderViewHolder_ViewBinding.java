/*
 * Binds the header row's text view to its holder and later unbinds it. The constructor finds
 * txt_header_msg inside the given view and stores it on the holder. unbind clears that field and
 * the stored holder reference.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeListAdapter.HeaderViewHolder target;

    @UiThread
    public MySubscribeListAdapter$HeaderViewHolder_ViewBinding(MySubscribeListAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        // Throws if the view has no txt_header_msg or that view is not a TextView. The quoted
        // field name goes into that error message.
        target.mItemHeaderText = Utils.findRequiredViewAsType(source, R.id.txt_header_msg, "field 'mItemHeaderText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // If the patch proxy reports the call as supported, the method returns here and nothing
        // below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeListAdapter.HeaderViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mItemHeaderText = null;
            return;
        }
        // A second unbind call reaches this line because the first call nulled target, so each
        // binding can be unbound only once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
