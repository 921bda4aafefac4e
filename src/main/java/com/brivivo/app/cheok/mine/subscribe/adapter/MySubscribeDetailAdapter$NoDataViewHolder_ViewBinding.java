/*
 * Binds NoDataViewHolder's loading view from the inflated empty-state row so the adapter can show
 * its no-data hint, and releases it on unbind. The constructor runs from ButterKnife.bind in the
 * holder's constructor. unbind works once; after that target is null and a repeat call throws.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeDetailAdapter$NoDataViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeDetailAdapter.NoDataViewHolder target;

    @UiThread
    public MySubscribeDetailAdapter$NoDataViewHolder_ViewBinding(MySubscribeDetailAdapter.NoDataViewHolder target, View source) {
        this.target = target;
        // Throws if the empty-state layout lacks a BaseLoadingView with id base_load_view.
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeDetailAdapter.NoDataViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBaseLoadView = null;
    }
}
