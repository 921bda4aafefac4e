/*
 * Connects the activity's annotated fields to views found by id under a source view, and forwards
 * list row clicks to the activity's onItemClickListener with only the row position. unbind
 * reverses this by clearing each field and the click listener. Both the click handler and unbind
 * first ask PatchProxy whether the call is redirected through changeQuickRedirect, and they skip
 * their own body when it is.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BankCardListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private BankCardListActivity target;

  private View bankListView;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // Uses the window's decor view as the search root, so every required id must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.bank_list, "field 'mBankList' and method 'onItemClickListener'");
    target.mBankList = Utils.castView(view, R.id.bank_list, "field 'mBankList'", ListView.class);
    // The list view is also kept here so that unbind can still detach its click listener after the
    // activity field has been cleared.
    bankListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        if (PatchProxy.proxy(new Object[]{p0,p1,new Integer(p2),new Long(p3)}, this, changeQuickRedirect, false, 3092, new Class[]{AdapterView.class,View.class,int.class,long.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onItemClickListener(p2);
      }
    });
    target.mRefreshPtr = Utils.findRequiredViewAsType(source, R.id.refresh_ptr, "field 'mRefreshPtr'", PtrCustomFrameLayout.class);
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3091, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BankCardListActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mBankList = null;
    target.mRefreshPtr = null;
    target.mBaseLoadView = null;

    ((AdapterView<?>) bankListView).setOnItemClickListener(null);
    bankListView = null;
  }
}
