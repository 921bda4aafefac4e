/*
 * Connects CitySearchActivity to its views: each view is found by id in the source tree and stored
 * in the activity's field. Clicks on cancel, the root view and the data layout all go to
 * OnCliclListener. Clicks on list rows go to OnItemClickListener with the row position. The four
 * views that carry listeners are also kept in this object's own fields, so unbind can still detach
 * those listeners after it has nulled the activity's fields. Every callback first asks PatchProxy
 * whether a redirect takes the call.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CitySearchActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CitySearchActivity target;

  /**
   * These references exist only so that unbind can remove the listeners set in the constructor.
   */
  private View btnCancelView;
  private View lvCityView;
  private View rootViewView;
  private View layoutDataView;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    // With only the activity given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(final CitySearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    View view;
    // findRequiredView and castView are separate steps here, because the untyped view is needed
    // both for the field and for attaching a listener. The quoted text names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'OnCliclListener'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener delivers the click through doClick and filters rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // If PatchProxy reports the call as supported, the activity's handler is skipped.
        if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 969, new Class[]{View.class}, Void.TYPE).isSupported) return;
        target.OnCliclListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_city, "field 'lvCity' and method 'OnItemClickListener'");
    target.lvCity = Utils.castView(view, R.id.lv_city, "field 'lvCity'", PinnedSectionListView.class);
    lvCityView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        if(PatchProxy.proxy(new Object[]{p0, p1, p2, p3}, this, changeQuickRedirect, false, 970, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) return;
        // Only the position is forwarded; the row view and the row id are dropped.
        target.OnItemClickListener(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'OnCliclListener'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    rootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 971, new Class[]{View.class}, Void.TYPE).isSupported) return;
        target.OnCliclListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'layoutData' and method 'OnCliclListener'");
    target.layoutData = Utils.castView(view, R.id.layout_data, "field 'layoutData'", LinearLayout.class);
    layoutDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if(PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 972, new Class[]{View.class}, Void.TYPE).isSupported) return;
        target.OnCliclListener(p0);
      }
    });
    // baseLoadingView gets no listener, so this object keeps no reference of its own to it.
    target.baseLoadingView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'baseLoadingView'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported redirect returns here, before any field or listener is cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 968, new Class[0], Void.TYPE).isSupported) return;
    CitySearchActivity target = this.target;
    // Because target is nulled next, a second unbind fails here instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnCancel = null;
    target.lvCity = null;
    target.rootView = null;
    target.layoutData = null;
    target.baseLoadingView = null;

    // Listeners are removed through the views kept in this object, since the activity's fields
    // were already nulled above.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ((AdapterView<?>) lvCityView).setOnItemClickListener(null);
    lvCityView = null;
    rootViewView.setOnClickListener(null);
    rootViewView = null;
    layoutDataView.setOnClickListener(null);
    layoutDataView = null;
  }
}
