/*
 * Fills SysDetailFragment's text view from the inflated layout and clears it again in unbind. A
 * second call to unbind throws.
 */
package com.brivivo.app.cheok.sysinfo.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SysDetailFragment_ViewBinding implements Unbinder {
  /**
   * Hook checked by the PatchProxy call in unbind; the constructor has no such check.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private SysDetailFragment target;

  @UiThread
  public SysDetailFragment_ViewBinding(SysDetailFragment target, View source) {
    this.target = target;

    // Fails when the layout has no txt_sys_detail view or when that view is not a TextView.
    target.txtSysDetail = Utils.findRequiredViewAsType(source, R.id.txt_sys_detail, "field 'txtSysDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3593, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3593, new Class[0], Void.TYPE);
      return;
    }
    SysDetailFragment target = this.target;
    // target is set to null by the first unbind, so a repeat throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSysDetail = null;
  }
}
