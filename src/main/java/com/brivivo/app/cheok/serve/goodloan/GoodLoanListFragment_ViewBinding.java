/*
 * Connects GoodLoanListFragment's annotated fields to views found in its inflated layout, and
 * forwards ListView item clicks to onItemClickListener, passing only the position. Each lookup
 * throws if the id is missing or the view has the wrong type, and the quoted text names the field
 * or method in the error. The binder keeps the target and the list view so that unbind can null
 * the fields and detach the listener. unbind can succeed only once.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;

public class GoodLoanListFragment_ViewBinding implements Unbinder {
  private GoodLoanListFragment target;

  private View myBillListView;

  @UiThread
  public GoodLoanListFragment_ViewBinding(final GoodLoanListFragment target, View source) {
    this.target = target;

    View view;
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    view = Utils.findRequiredView(source, R.id.my_bill_list_view, "field 'mMyBillListView' and method 'onItemClickListener'");
    target.mMyBillListView = Utils.castView(view, R.id.my_bill_list_view, "field 'mMyBillListView'", ListView.class);
    // Kept here so unbind can still reach the list view to remove its listener after the
    // fragment's field has been set to null.
    myBillListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        // The parent, item view and row id are dropped; the fragment only needs the position.
        target.onItemClickListener(position);
      }
    });
    target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.mBillInventoryPtr = Utils.findRequiredViewAsType(source, R.id.bill_inventory_ptr, "field 'mBillInventoryPtr'", PtrCustomFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLoanListFragment target = this.target;
    // A second unbind fails fast instead of touching references that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment drops its view references. The listener is then removed
    // from the kept list view so the view no longer holds the fragment through it.
    target.mBaseLoadView = null;
    target.mMyBillListView = null;
    target.mLoadMoreListViewContainer = null;
    target.mBillInventoryPtr = null;

    ((AdapterView<?>) myBillListView).setOnItemClickListener(null);
    myBillListView = null;
  }
}
