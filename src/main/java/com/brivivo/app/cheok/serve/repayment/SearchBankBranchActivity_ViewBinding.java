/*
 * Wires the branch search activity to its layout. It fills the activity's view fields by resource
 * id, routes list item clicks to OnItemClick, and routes clicks on layout_data, btn_submit,
 * root_view and btn_cancel to OnCliclListener. The single-argument constructor searches the window
 * decor view, so the content view must already be set. Each view that gets a listener is also kept
 * here so unbind can detach it, because the anonymous listeners hold the activity. Every lookup
 * throws when the id is missing or the view has another type.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchBankBranchActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SearchBankBranchActivity target;

  /**
   * Views holding listeners, kept only so unbind can remove them; root_view and btn_cancel have no
   * activity field.
   */
  private View mBankListView;
  private View mLayoutDataView;
  private View mBtnSubmitView;
  private View mRootView;
  private View mBtnCancelView;

  @UiThread
  public SearchBankBranchActivity_ViewBinding(SearchBankBranchActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBankBranchActivity_ViewBinding(final SearchBankBranchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    // Looked up once and then cast, so the same view becomes the field and hosts the listener; the
    // message names both for the error.
    view = Utils.findRequiredView(source, R.id.bank_list, "field 'mBankList' and method 'OnItemClick'");
    target.mBankList = Utils.castView(view, R.id.bank_list, "field 'mBankList'", ListView.class);
    mBankListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, itemView, position, id}, this, changeQuickRedirect, false, 3310, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
          return;
        }
        // Only the position is forwarded; the parent, row view and row id are dropped.
        target.OnItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData' and method 'OnCliclListener'");
    target.mLayoutData = Utils.castView(view, R.id.layout_data, "field 'mLayoutData'", LinearLayout.class);
    mLayoutDataView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too quickly after another
    // and forwards the rest to doClick; the view is passed on so OnCliclListener can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3311, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.OnCliclListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'OnCliclListener'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3312, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.OnCliclListener(v);
      }
    });
    target.mBankBranchLayout = Utils.findRequiredViewAsType(source, R.id.bank_branch_layout, "field 'mBankBranchLayout'", LinearLayout.class);
    target.mBankBranchEt = Utils.findRequiredViewAsType(source, R.id.bank_branch_et, "field 'mBankBranchEt'", ClearEditText.class);
    // root_view is bound only for its click handler, with no field assigned; btn_cancel below is
    // handled the same way.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'OnCliclListener'");
    mRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3313, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.OnCliclListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'OnCliclListener'");
    mBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3314, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.OnCliclListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported patch handles unbind instead, skipping the clearing below.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3309, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    SearchBankBranchActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each stored view loses its listener, so no view keeps the
    // activity reachable through a listener.
    target.mEtSearch = null;
    target.mBankList = null;
    target.mLayoutData = null;
    target.mBtnSubmit = null;
    target.mBankBranchLayout = null;
    target.mBankBranchEt = null;

    ((AdapterView<?>) mBankListView).setOnItemClickListener(null);
    mBankListView = null;
    mLayoutDataView.setOnClickListener(null);
    mLayoutDataView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    mRootView.setOnClickListener(null);
    mRootView = null;
    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
  }
}
