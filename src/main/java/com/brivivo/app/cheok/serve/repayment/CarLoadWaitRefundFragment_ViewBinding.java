/*
 * Wires the annotated fields and handlers of CarLoadWaitRefundFragment to views found in its
 * inflated layout, and undoes that wiring in unbind. The constructor looks up each view by id,
 * checks its type and stores it into the fragment. For the list and the two buttons it also keeps
 * the view and installs listeners that call onItemClick or onClickListener. unbind may run only
 * once: it clears the fragment's fields and removes those listeners.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;

public class CarLoadWaitRefundFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared.
   */
  private CarLoadWaitRefundFragment target;

  /**
   * The list and button views are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View listViewItemTarget;

  private View refundButtonTarget;

  private View closeButtonTarget;

  @UiThread
  public CarLoadWaitRefundFragment_ViewBinding(final CarLoadWaitRefundFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout.
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    // The view is looked up once and used both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.my_bill_list_view, "field 'mMyBillListView' and method 'onItemClick'");
    target.mMyBillListView = Utils.castView(view, R.id.my_bill_list_view, "field 'mMyBillListView'", ListView.class);
    listViewItemTarget = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position reaches the fragment; the parent, item view and row id are dropped.
        target.onItemClick(position);
      }
    });
    target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.mBillInventoryPtr = Utils.findRequiredViewAsType(source, R.id.bill_inventory_ptr, "field 'mBillInventoryPtr'", PtrCustomFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onClickListener'");
    target.mBtnRefund = Utils.castView(view, R.id.btn_refund, "field 'mBtnRefund'", Button.class);
    refundButtonTarget = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not start two
    // refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.mLayoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_refund, "field 'mLayoutRefund'", LinearLayout.class);
    target.mTxtRefundMoney = Utils.findRequiredViewAsType(source, R.id.txt_refund_money, "field 'mTxtRefundMoney'", TextView.class);
    target.mTabExplain = Utils.findRequiredViewAsType(source, R.id.tab_explain, "field 'mTabExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClickListener'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    closeButtonTarget = view;
    // The close button shares the refund button's handler, and the fragment tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.mLayoutExplain = Utils.findRequiredViewAsType(source, R.id.layout_explain, "field 'mLayoutExplain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLoadWaitRefundFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why the fragment's refreshComplete checks mBillInventoryPtr for null.
    target.mBaseLoadView = null;
    target.mMyBillListView = null;
    target.mLoadMoreListViewContainer = null;
    target.mBillInventoryPtr = null;
    target.mBtnRefund = null;
    target.mLayoutRefund = null;
    target.mTxtRefundMoney = null;
    target.mTabExplain = null;
    target.mBtnClose = null;
    target.mLayoutExplain = null;

    ((AdapterView<?>) listViewItemTarget).setOnItemClickListener(null);
    listViewItemTarget = null;
    // Removing the listeners means a late click cannot reach the fragment after unbind.
    refundButtonTarget.setOnClickListener(null);
    refundButtonTarget = null;
    closeButtonTarget.setOnClickListener(null);
    closeButtonTarget = null;
  }
}
