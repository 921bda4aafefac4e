/*
 * Binds the activity's views from a root view into its fields, hooks the confirm button's click to
 * the activity's handler, and undoes both in unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does the lookups. Each required lookup throws
 * if the id is absent or the view has the wrong type. unbind may succeed only once per binding.
 */
package com.brivivo.app.cheok.mine.reduceprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReducePriceWarningActivity_ViewBinding implements Unbinder {
  /**
   * Static slot that the Robust runtime fills when a patch is loaded; the PatchProxy checks in
   * unbind read it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private ReducePriceWarningActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  private View btnConfirmView;

  @UiThread
  public ReducePriceWarningActivity_ViewBinding(ReducePriceWarningActivity target) {
    // The decor view is the window's root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReducePriceWarningActivity_ViewBinding(final ReducePriceWarningActivity target,
      View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mLoadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrCustomFrameLayout.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // Debouncing drops a click that arrives in quick succession after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View clicked) {
        // Robust hotfix hook: a loaded patch may replace this method
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2182, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked();
      }
    });
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Robust hotfix hook: a loaded patch may replace this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2181, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ReducePriceWarningActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mListView = null;
    target.mLoadMoreListViewContainer = null;
    target.mPtrFrameLayout = null;
    target.mBtnConfirm = null;
    target.mBaseLoadView = null;

    // The anonymous listener holds the activity, so removing it stops the button from keeping the
    // activity reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
