/*
 * Connects ContactRecordActivity's fields to views found under a root view, and wires list item
 * taps to ItemClick and delete-button clicks to ClickListener. Each listener, and unbind, first
 * calls PatchProxy.proxy and returns without further work when the result reports isSupported.
 * unbind nulls the activity's view fields, removes both listeners, and may run only once per
 * binding.
 */
package com.brivivo.app.cheok.mine.contact;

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
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactRecordActivity_ViewBinding implements Unbinder {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private ContactRecordActivity target;

  /**
   * Views kept only so unbind can remove the listeners attached to them.
   */
  private View listViewItemClickView;

  private View btnDeleteClickView;

  @UiThread
  public ContactRecordActivity_ViewBinding(ContactRecordActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactRecordActivity_ViewBinding(final ContactRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and puts the description string in the error
    // message.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'ItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, the row view and the id are dropped.
        if (PatchProxy.proxy(new Object[]{p0, p1, new Integer(p2), new Long(p3)}, this, changeQuickRedirect, false, 2103, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {return;}
        target.ItemClick(p2);
      }
    });
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrCustomFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'ClickListener'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
    // taps can't send the delete request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2104, new Class[]{View.class}, Void.TYPE).isSupported) {return;}
        target.ClickListener(p0);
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
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2102, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    ContactRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.listView = null;
    target.ptrFrameLayout = null;
    target.btnDelete = null;
    target.loadMoreListViewContainer = null;
    target.baseLoadingView = null;
    target.linDelete = null;
    target.mTitleBar = null;

    ((AdapterView<?>) listViewItemClickView).setOnItemClickListener(null);
    listViewItemClickView = null;
    // Removes the delete button's listener so it no longer points to the activity.
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
  }
}
