/*
 * Binds a price list row's holder to its check box: the constructor finds the required txt_data
 * view in the row and stores it in the holder, and unbind clears that reference. Unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

public class PriceFragment$SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceFragment.SortAdapter.ViewHolder target;

  @UiThread
  public PriceFragment$SortAdapter$ViewHolder_ViewBinding(PriceFragment.SortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFragment.SortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
  }
}
