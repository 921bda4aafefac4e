/*
 * Binds a GroupViewHolder's date label and list container from its inflated date row, and unbind
 * releases them. The constructor runs from ButterKnife.bind in the holder's constructor. unbind
 * may be called only once, because the second call finds target null and throws.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeDetailAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeDetailAdapter.GroupViewHolder target;

    @UiThread
    public MySubscribeDetailAdapter$GroupViewHolder_ViewBinding(MySubscribeDetailAdapter.GroupViewHolder target, View source) {
        this.target = target;
        // Both ids must exist in the date row layout, or the required-view lookup throws.
        target.mItemSubDate = Utils.findRequiredViewAsType(source, R.id.item_sub_date, "field 'mItemSubDate'", TextView.class);
        target.mLayoutParentList = Utils.findRequiredViewAsType(source, R.id.layout_parent_list, "field 'mLayoutParentList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch reports the call as supported, the release below is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeDetailAdapter.GroupViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mItemSubDate = null;
        target.mLayoutParentList = null;
    }
}
