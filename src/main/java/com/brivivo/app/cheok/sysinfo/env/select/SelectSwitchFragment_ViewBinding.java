/*
 * Fills SelectSwitchFragment's view fields from the inflated layout and routes restart-button
 * clicks to the fragment's onClick. unbind reverses both steps, and it may only be called once.
 */
package com.brivivo.app.cheok.sysinfo.env.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectSwitchFragment_ViewBinding implements Unbinder {
  /**
   * Hook checked by the PatchProxy calls in doClick and unbind; the constructor has no such check.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private SelectSwitchFragment target;

  /**
   * The restart button is kept so that unbind can remove its click listener.
   */
  private View view2131296359;

  @UiThread
  public SelectSwitchFragment_ViewBinding(final SelectSwitchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or is not of the given class, and the quoted text
    // names the field in the error message.
    target.rgEnv = Utils.findRequiredViewAsType(source, R.id.rg_env, "field 'rgEnv'", RadioGroup.class);
    target.rbIsHttps = Utils.findRequiredViewAsType(source, R.id.rb_ishttps, "field 'rbIsHttps'", CheckBox.class);
    target.rbIsDebugMode = Utils.findRequiredViewAsType(source, R.id.rb_isDebugMode, "field 'rbIsDebugMode'", CheckBox.class);
    // The restart button is needed both as a field and as the click source, so it is found once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.btn_restart, "field 'btnRestart' and method 'onClick'");
    target.btnRestart = Utils.castView(view, R.id.btn_restart, "field 'btnRestart'", Button.class);
    view2131296359 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3587, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 3587, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3586, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3586, new Class[0], Void.TYPE);
      return;
    }
    SelectSwitchFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgEnv = null;
    target.rbIsHttps = null;
    target.rbIsDebugMode = null;
    target.btnRestart = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are now null.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
