/*
 * Binds CarLoadAlreadyRefundFragment's loading view, bill list, load-more container and
 * pull-to-refresh layout to views found by id under the given root, and nulls them again in
 * unbind.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarLoadAlreadyRefundFragment_ViewBinding implements Unbinder {
    /**
     * Checked by unbind; a supported patch call skips the clearing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private CarLoadAlreadyRefundFragment target;

    /**
     * Takes the fragment and the root view it has just inflated. Each lookup fails with an
     * exception naming the field if the id is missing or the view is of the wrong type.
     */
    @UiThread
    public CarLoadAlreadyRefundFragment_ViewBinding(CarLoadAlreadyRefundFragment target, View source) {
        this.target = target;

        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
        target.mMyBillListView = Utils.findRequiredViewAsType(source, R.id.my_bill_list_view, "field 'mMyBillListView'", ListView.class);
        target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.mBillInventoryPtr = Utils.findRequiredViewAsType(source, R.id.bill_inventory_ptr, "field 'mBillInventoryPtr'", PtrCustomFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3215, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        CarLoadAlreadyRefundFragment target = this.target;
        // Unbinding a second time throws, because the target reference is dropped on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are attached by this binding, so clearing the four fields is all unbind has
        // to undo.
        target.mBaseLoadView = null;
        target.mMyBillListView = null;
        target.mLoadMoreListViewContainer = null;
        target.mBillInventoryPtr = null;
    }
}
