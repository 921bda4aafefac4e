/*
 * Binds the four views of the subscription-condition row to its holder and releases them in
 * unbind. The adapter reads these fields to show the condition text, the new-update icon and the
 * update count. After one unbind, the binding cannot be used again.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeListAdapter$SubContextViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeListAdapter.SubContextViewHolder target;

    @UiThread
    public MySubscribeListAdapter$SubContextViewHolder_ViewBinding(MySubscribeListAdapter.SubContextViewHolder target, View source) {
        this.target = target;
        target.mItemSubContext = Utils.findRequiredViewAsType(source, R.id.item_sub_context, "field 'mItemSubContext'", TextView.class);
        // This id must be an ImageView in this row, because the adapter shows or hides it
        // according to the update count.
        target.mItemSubIsNew = Utils.findRequiredViewAsType(source, R.id.item_sub_is_new, "field 'mItemSubIsNew'", ImageView.class);
        target.mItemSubUpdateCount = Utils.findRequiredViewAsType(source, R.id.item_sub_update_count, "field 'mItemSubUpdateCount'", TextView.class);
        // Here the title id is expected to be a RelativeLayout. The delete row binds the same id
        // as a LinearLayout, so each holder class only works with its own layout.
        target.mItemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_sub_title, "field 'mItemSubTitle'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as supported, the method returns and the four
        // fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeListAdapter.SubContextViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mItemSubContext = null;
            target.mItemSubIsNew = null;
            target.mItemSubUpdateCount = null;
            target.mItemSubTitle = null;
            return;
        }
        // This is reached when unbind is called a second time, because target was already nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
