/*
 * Connects GoodLoanSubActivity's annotated fields to views in its window, and sends clicks on the
 * service number and the go-back button to the activity's single onClick, which switches on the
 * view id. The one-argument constructor searches from the window's decor view. Each required
 * lookup throws with the quoted field or method name when the id is absent or the view type is
 * wrong. Both listeners are DebouncingOnClickListener instances, which ignore a rapid repeat
 * click. The clicked views are kept so that unbind can clear the fields and detach both listeners
 * exactly once.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;

public class GoodLoanSubActivity_ViewBinding implements Unbinder {
  private GoodLoanSubActivity target;

  /**
   * Kept only so unbind can detach the listeners; the go-back button has no matching field in the
   * activity.
   */
  private View serviceTelView;

  private View goBackView;

  @UiThread
  public GoodLoanSubActivity_ViewBinding(GoodLoanSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodLoanSubActivity_ViewBinding(final GoodLoanSubActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
    target.mTxtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'mTxtMsg'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_service_tel, "field 'mTxtServiceTel' and method 'onClick'");
    target.mTxtServiceTel = Utils.castView(view, R.id.txt_service_tel, "field 'mTxtServiceTel'", TextView.class);
    serviceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_goback is looked up only for its click handler, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.btn_goback, "method 'onClick'");
    goBackView = view;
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
    GoodLoanSubActivity target = this.target;
    // Unbinding twice throws instead of clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImgStatus = null;
    target.mTxtMsg = null;
    target.mTxtTime = null;
    target.mTxtServiceTel = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // listeners.
    serviceTelView.setOnClickListener(null);
    serviceTelView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
