/*
 * Connects ServiceFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the fragment. It also attaches debounced
 * listeners that forward clicks on the five menu rows to target.onClick. The view fields keep
 * those clickable views so that unbind can detach their listeners later. unbind clears every
 * fragment field and listener, and it throws if it is called a second time.
 */
package com.brivivo.app.cheok.serve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.AutoScrollViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it becomes null to mark the binding as cleared.
   */
  private ServiceFragment target;

  private View viewRlInstallmentPurchase;

  private View viewRlValuation;

  private View viewRlCheckIllegal;

  private View viewRlRepayEnter;

  /**
   * rl_limit_check has no fragment field, so this reference is the only handle for removing its
   * listener.
   */
  private View viewRlLimitCheck;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", TitleBar.class);
    target.vpHeadView = Utils.findRequiredViewAsType(source, R.id.vp_headView, "field 'vpHeadView'", AutoScrollViewPager.class);
    target.llIndexDot = Utils.findRequiredViewAsType(source, R.id.ll_index_dot, "field 'llIndexDot'", LinearLayout.class);
    target.llAdvertisement = Utils.findRequiredViewAsType(source, R.id.ll_advertisement, "field 'llAdvertisement'", LinearLayout.class);
    target.mBaseLoadingView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadingView'", BaseLoadingView.class);
    // Each clickable row is found once as a plain View and then cast for the field, so the same
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_installment_purchase, "field 'mRlInstallmentPurchase' and method 'onClick'");
    target.mRlInstallmentPurchase = Utils.castView(view, R.id.rl_installment_purchase, "field 'mRlInstallmentPurchase'", RelativeLayout.class);
    viewRlInstallmentPurchase = view;
    // The debouncing listener ignores clicks that arrive right after another, so a double tap
    // opens one route.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_valuation, "field 'mRlValuation' and method 'onClick'");
    target.mRlValuation = Utils.castView(view, R.id.rl_valuation, "field 'mRlValuation'", RelativeLayout.class);
    viewRlValuation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_illegal, "field 'mRlCheckIllegal' and method 'onClick'");
    target.mRlCheckIllegal = Utils.castView(view, R.id.rl_check_illegal, "field 'mRlCheckIllegal'", RelativeLayout.class);
    viewRlCheckIllegal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept as a plain View, matching the field's declared type.
    target.mSplitLineThree = Utils.findRequiredView(source, R.id.split_line_three, "field 'mSplitLineThree'");
    view = Utils.findRequiredView(source, R.id.rl_repay_enter, "field 'mRlRepayEnter' and method 'onClick'");
    target.mRlRepayEnter = Utils.castView(view, R.id.rl_repay_enter, "field 'mRlRepayEnter'", RelativeLayout.class);
    viewRlRepayEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click: the view is looked up by id but never assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.rl_limit_check, "method 'onClick'");
    viewRlLimitCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind fails fast instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.vpHeadView = null;
    target.llIndexDot = null;
    target.llAdvertisement = null;
    target.mBaseLoadingView = null;
    target.mRlInstallmentPurchase = null;
    target.mRlValuation = null;
    target.mRlCheckIllegal = null;
    target.mSplitLineThree = null;
    target.mRlRepayEnter = null;

    // Listeners are removed through the saved views because the fragment fields were nulled just
    // above; this stops clicks from reaching a fragment whose views are gone.
    viewRlInstallmentPurchase.setOnClickListener(null);
    viewRlInstallmentPurchase = null;
    viewRlValuation.setOnClickListener(null);
    viewRlValuation = null;
    viewRlCheckIllegal.setOnClickListener(null);
    viewRlCheckIllegal = null;
    viewRlRepayEnter.setOnClickListener(null);
    viewRlRepayEnter = null;
    viewRlLimitCheck.setOnClickListener(null);
    viewRlLimitCheck = null;
  }
}
