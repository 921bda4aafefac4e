/*
 * Binds BankBranchActivity's seven view fields and wires three listeners. List item clicks go to
 * onItemClickListener, and clicks on the search row and the submit button go to OnClickListener.
 * The three views that received listeners are kept so unbind can detach them after the fields are
 * cleared. Unbinding works only once.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;

public class BankBranchActivity_ViewBinding implements Unbinder {
  private BankBranchActivity target;

  /**
   * These are kept only for unbind, which needs the views after the target's fields are set to
   * null.
   */
  private View bankListView;
  private View searchParentView;
  private View submitView;

  @UiThread
  public BankBranchActivity_ViewBinding(BankBranchActivity target) {
    // Using the decor view as the source means the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBranchActivity_ViewBinding(final BankBranchActivity target, View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    View view;
    // The view is looked up once and then used both for the field and for attaching the listener.
    // The description names both, so a missing view reports which field and method needed it.
    view = Utils.findRequiredView(source, R.id.bank_list, "field 'mBankList' and method 'onItemClickListener'");
    target.mBankList = Utils.castView(view, R.id.bank_list, "field 'mBankList'", ListView.class);
    bankListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickListener(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_parent, "field 'mLayoutSearchParent' and method 'OnClickListener'");
    target.mLayoutSearchParent = Utils.castView(view, R.id.layout_search_parent, "field 'mLayoutSearchParent'", LinearLayout.class);
    searchParentView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled. A fast double tap therefore opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'OnClickListener'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // The same debouncing applies to submit, so one tap finishes the activity with one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    target.mBankBranchLayout = Utils.findRequiredViewAsType(source, R.id.bank_branch_layout, "field 'mBankBranchLayout'", LinearLayout.class);
    target.mBankBranchEt = Utils.findRequiredViewAsType(source, R.id.bank_branch_et, "field 'mBankBranchEt'", ClearEditText.class);
    target.baseLoadingView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'baseLoadingView'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankBranchActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mBankList = null;
    target.mLayoutSearchParent = null;
    target.mBtnSubmit = null;
    target.mBankBranchLayout = null;
    target.mBankBranchEt = null;
    target.baseLoadingView = null;

    ((AdapterView<?>) bankListView).setOnItemClickListener(null);
    bankListView = null;
    // Listeners are removed through the stored views because the target's fields are already null.
    // After this the views no longer call into the activity.
    searchParentView.setOnClickListener(null);
    searchParentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
