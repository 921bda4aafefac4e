/*
 * Finds the province label and the city list in a CitySelectFragment's inflated view and stores
 * them in its fields. unbind clears those fields once. A fragment binding needs an explicit source
 * view.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CitySelectFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CitySelectFragment target;

  @UiThread
  public CitySelectFragment_ViewBinding(CitySelectFragment target, View source) {
    this.target = target;

    // A missing or mistyped id makes this lookup throw an exception that names the quoted field.
    target.mTxtCityProvince = Utils.findRequiredViewAsType(source, R.id.txt_city_province, "field 'mTxtCityProvince'", TextView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If PatchProxy reports the call as supported, nothing is cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE).isSupported) return;
    CitySelectFragment target = this.target;
    // A second unbind throws here, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCityProvince = null;
    target.lvCity = null;
  }
}
