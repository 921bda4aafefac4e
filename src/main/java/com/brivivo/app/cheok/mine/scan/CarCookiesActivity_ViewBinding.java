/*
 * Connects a CarCookiesActivity to the views of its layout. It looks up each required view by id
 * and casts it into the matching field of the activity. It also routes the list's item clicks to
 * ItemClick and the delete button's clicks to ClickListener. The two clickable views are kept in
 * this object so that unbind can detach their listeners after it clears the activity's fields.
 * Each binding can be unbound once; a second call finds target null and throws.
 */
package com.brivivo.app.cheok.mine.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarCookiesActivity_ViewBinding implements Unbinder {
  /**
   * Robust hot-patch hook. When a loaded patch handles a method, PatchProxy.proxy reports
   * isSupported and the method returns before its own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private CarCookiesActivity target;

  /**
   * Kept only so unbind can remove the item click listener after the activity's listView field has
   * been cleared.
   */
  private View listViewView;

  private View btnDeleteView;

  @UiThread
  public CarCookiesActivity_ViewBinding(CarCookiesActivity target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarCookiesActivity_ViewBinding(final CarCookiesActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws IllegalStateException, and the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'ItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", PinnedSectionListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent,itemView,position,id}, this, changeQuickRedirect, false, 2219, new Class[]{AdapterView.class,View.class,int.class,long.class}, Void.TYPE).isSupported) {
          return;
        }
        // Only the position reaches the activity; the row view and the row id are dropped.
        target.ItemClick(position);
      }
    });
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrCustomFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'ClickListener'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, which it
    // posts to the main thread, has run. A rapid second tap on delete therefore does not call
    // ClickListener again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2220, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.ClickListener(clicked);
      }
    });
    target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.baseLoadingView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'baseLoadingView'", BaseLoadingView.class);
    target.linDelete = Utils.findRequiredViewAsType(source, R.id.lin_delete, "field 'linDelete'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2218, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    CarCookiesActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than go on to the listener
    // code below with views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ptrFrameLayout = null;
    target.btnDelete = null;
    target.loadMoreListViewContainer = null;
    target.baseLoadingView = null;
    target.linDelete = null;
    target.mTitleBar = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
