/*
 * Binds the three views of the delete-style title row to its holder and clears them in unbind. The
 * ids are the ones the condition row also uses. Here, though, item_sub_context must be an
 * ImageView and item_sub_title a LinearLayout, so the two holders cannot share a layout.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeListAdapter$SubDeleteViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeListAdapter.SubDeleteViewHolder target;

    @UiThread
    public MySubscribeListAdapter$SubDeleteViewHolder_ViewBinding(MySubscribeListAdapter.SubDeleteViewHolder target, View source) {
        this.target = target;
        // The same id that is a TextView in the condition row must be an ImageView here, or the
        // lookup throws.
        target.mItemSubContext = Utils.findRequiredViewAsType(source, R.id.item_sub_context, "field 'mItemSubContext'", ImageView.class);
        target.mItemSubUpdateCount = Utils.findRequiredViewAsType(source, R.id.item_sub_update_count, "field 'mItemSubUpdateCount'", TextView.class);
        target.mItemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_sub_title, "field 'mItemSubTitle'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When the patch proxy handles the call, the method returns here and the fields stay
        // bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeListAdapter.SubDeleteViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mItemSubContext = null;
            target.mItemSubUpdateCount = null;
            target.mItemSubTitle = null;
            return;
        }
        // A second unbind lands here, because the first one nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
