/*
 * Finds the car-style pinned-section list and the title bar in a CarStyleSelectActivity's view
 * tree and stores them in the activity's fields. unbind later nulls those fields again, and it may
 * run only once per binding.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarStyleSelectActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CarStyleSelectActivity target;

  @UiThread
  public CarStyleSelectActivity_ViewBinding(CarStyleSelectActivity target) {
    // An activity alone is bound against its window's decor view, so the lookups below search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarStyleSelectActivity_ViewBinding(CarStyleSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type, so a layout change surfaces here at bind time.
    target.mPlvCarStyle = Utils.findRequiredViewAsType(source, R.id.plv_car_style, "field 'mPlvCarStyle'", PinnedSectionListView.class);
    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported through changeQuickRedirect, the method
    // returns at once and none of the clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 961, new Class[0], Void.TYPE).isSupported) return;
    CarStyleSelectActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlvCarStyle = null;
    target.mViewTitleBar = null;
  }
}
