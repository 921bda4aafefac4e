/*
 * Connects LimitCheckCityFragment to its inflated layout by finding the loading view and the list
 * view by id and assigning them to the fragment's fields. unbind reverses this once, clearing both
 * fields and its own reference to the fragment.
 */
package com.brivivo.app.cheok.serve.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitCheckCityFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private LimitCheckCityFragment target;

  @UiThread
  public LimitCheckCityFragment_ViewBinding(LimitCheckCityFragment target, View source) {
    this.target = target;

    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.fragment_base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3020, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    LimitCheckCityFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseLoadView = null;
    target.mListView = null;
  }
}
