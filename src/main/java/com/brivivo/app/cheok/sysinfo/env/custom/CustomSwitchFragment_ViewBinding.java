/*
 * Wires CustomSwitchFragment to its layout: the edit field and preview text go into the fragment's
 * fields, and both buttons get a listener that forwards to the fragment's single onClick, which
 * tells them apart by view id. The button views are kept only so that unbind can detach their
 * listeners.
 */
package com.brivivo.app.cheok.sysinfo.env.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

public class CustomSwitchFragment_ViewBinding implements Unbinder {
  private CustomSwitchFragment target;

  private View btnConfirmView;

  private View btnRestartView;

  @UiThread
  public CustomSwitchFragment_ViewBinding(final CustomSwitchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so layout changes
    // must keep these ids and types.
    target.editHttp = Utils.findRequiredViewAsType(source, R.id.edit_http, "field 'editHttp'", EditText.class);
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so one quick double tap does not run
    // confirm or restart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restart, "method 'onClick'");
    btnRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editHttp = null;
    target.txtConfirm = null;

    // Removing the listeners drops their references to target, so a view that outlives the
    // fragment does not keep it reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnRestartView.setOnClickListener(null);
    btnRestartView = null;
  }
}
