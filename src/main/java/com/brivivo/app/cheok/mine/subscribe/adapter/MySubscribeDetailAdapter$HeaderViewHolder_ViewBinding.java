/*
 * Binds HeaderViewHolder's flow layout, looked up in the header view that the adapter received
 * through setHeaderView, and releases it on unbind. That header view must contain a FlowLayout
 * with id flow_layout, or the constructor throws. A second unbind throws because target is already
 * null.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeDetailAdapter.HeaderViewHolder target;

    @UiThread
    public MySubscribeDetailAdapter$HeaderViewHolder_ViewBinding(MySubscribeDetailAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.mItemFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mItemFlowLayout'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeDetailAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the next unbind fail the null check rather than run twice.
        this.target = null;
        target.mItemFlowLayout = null;
    }
}
