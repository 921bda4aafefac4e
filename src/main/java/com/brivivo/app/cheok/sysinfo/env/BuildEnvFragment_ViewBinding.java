/*
 * Looks up BuildEnvFragment's radio group in the inflated view, assigns it to the fragment's
 * field, and nulls that field when unbind is called.
 */
package com.brivivo.app.cheok.sysinfo.env;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

public class BuildEnvFragment_ViewBinding implements Unbinder {
  private BuildEnvFragment target;

  @UiThread
  public BuildEnvFragment_ViewBinding(BuildEnvFragment target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildEnvFragment target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
