/*
 * Connects a CheckViolationHistoryActivity to the views in its layout. The constructor looks up
 * each required view by id, casts it, stores it in the activity's fields, and sends delete-button
 * clicks to the activity's OnClickListener method. unbind reverses this: it nulls every field it
 * set and detaches the click listener, and it may run only once per binding.
 */
package com.brivivo.app.cheok.serve.breach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class CheckViolationHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Static hook passed to PatchProxy.proxy by the methods here; its value decides whether a call
   * is redirected.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private CheckViolationHistoryActivity target;

  /**
   * Kept apart from target.btnDelete so unbind can still remove the listener after it nulls the
   * activity's field.
   */
  private View btnDeleteClickView;

  @UiThread
  public CheckViolationHistoryActivity_ViewBinding(CheckViolationHistoryActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckViolationHistoryActivity_ViewBinding(final CheckViolationHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrCustomFrameLayout.class);
    // The button is looked up once and serves as both the field and the click source, so the
    // description names both uses.
    View view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'OnClickListener'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // When PatchProxy reports the call as supported, the redirected code has handled the click
        // and the activity's handler is not invoked.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2776, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.OnClickListener(p0);
      }
    });
    target.baseLoadingView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'baseLoadingView'", BaseLoadingView.class);
    target.mLinDelete = Utils.findRequiredViewAsType(source, R.id.lin_delete, "field 'mLinDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2775, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    CheckViolationHistoryActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrameLayout = null;
    target.btnDelete = null;
    target.baseLoadingView = null;
    target.mLinDelete = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, so the
    // button no longer holds it through the callback.
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
  }
}
