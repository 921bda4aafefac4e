/*
 * Connects SysInfoActivity's title bar field to its view and clears it again on unbind; the
 * one-argument constructor looks the view up in the activity's decor view.
 */
package com.brivivo.app.cheok.sysinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;

public class SysInfoActivity_ViewBinding implements Unbinder {
  private SysInfoActivity target;

  @UiThread
  public SysInfoActivity_ViewBinding(SysInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysInfoActivity_ViewBinding(SysInfoActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no view_title_bar or that view is not
    // a TitleBar.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysInfoActivity target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
  }
}
