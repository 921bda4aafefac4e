/*
 * Looks up the name TextView inside one EmissionAdapter row and stores it in that row's
 * ViewHolder. unbind clears the field and drops the holder reference, and calling it a second time
 * throws.
 */
package com.brivivo.app.cheok.serve.limit.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private EmissionAdapter.ViewHolder target;

  @UiThread
  public EmissionAdapter$ViewHolder_ViewBinding(EmissionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3025, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    EmissionAdapter.ViewHolder target = this.target;
    // Reaching this with target null means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
  }
}
