/*
 * Looks up the ViewHolder's two TextViews in an inflated item view and later clears them, and each
 * binding may be unbound only once.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

/**
 * butterknife view的辅助类
 */
public class CitySortAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the bindings as already cleared, so a second unbind
   * throws.
   */
  private CitySortAdapter.ViewHolder target;

  @UiThread
  public CitySortAdapter$ViewHolder_ViewBinding(CitySortAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or is not a TextView.
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.tvContent = null;
  }
}
