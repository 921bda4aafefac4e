/*
 * Looks up the activity's required views by id inside a source view tree, stores them in the
 * activity's fields, and sends clicks on six of those views to the activity's single
 * OnClickListener method. Binding happens once, in the constructor, and unbind undoes it by
 * clearing the activity's fields, detaching each click listener and dropping the held references.
 * Any missing or wrongly typed view makes the constructor throw, so the layout must already be
 * inflated into the source.
 */
package com.brivivo.app.cheok.serve.installment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.AutoScrollViewPager;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;

public class StagingBuyCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private StagingBuyCarActivity target;

  /**
   * These six references exist so unbind can remove click listeners, including from the two
   * clickable views that have no field on the activity.
   */
  private View view7f09017c;

  private View view7f0901ad;

  private View view7f09006e;

  private View view7f0903ba;

  private View view7f0903bb;

  private View view7f090391;

  @UiThread
  public StagingBuyCarActivity_ViewBinding(StagingBuyCarActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StagingBuyCarActivity_ViewBinding(final StagingBuyCarActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only appears in the exception message thrown when the id is missing or the
    // view has another type.
    target.mAutoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.vp_headView, "field 'mAutoScrollViewPager'", AutoScrollViewPager.class);
    target.llIndexDot = Utils.findRequiredViewAsType(source, R.id.ll_index_dot, "field 'llIndexDot'", LinearLayout.class);
    target.txtCarBrand = Utils.findRequiredViewAsType(source, R.id.txt_car_brand, "field 'txtCarBrand'", TextView.class);
    // The view is fetched as a plain View first so the same reference can be kept for unbind and
    // given a listener before it is cast for the field.
    view = Utils.findRequiredView(source, R.id.item_car_brand, "field 'itemCarBrand' and method 'OnClickListener'");
    target.itemCarBrand = Utils.castView(view, R.id.item_car_brand, "field 'itemCarBrand'", LinearLayout.class);
    view7f09017c = view;
    // All six listeners call the same method, so OnClickListener must tell the source apart by v,
    // for example by its id; the debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickListener(v);
      }
    });
    target.etFirstPay = Utils.findRequiredViewAsType(source, R.id.et_first_pay, "field 'etFirstPay'", ClearEditText.class);
    target.etMonthRefund = Utils.findRequiredViewAsType(source, R.id.et_month_refund, "field 'etMonthRefund'", ClearEditText.class);
    target.txtRefundYear = Utils.findRequiredViewAsType(source, R.id.txt_refund_year, "field 'txtRefundYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_refund_year, "field 'itemRefundYear' and method 'OnClickListener'");
    target.itemRefundYear = Utils.castView(view, R.id.item_refund_year, "field 'itemRefundYear'", LinearLayout.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_apply, "field 'btnSubmitApply' and method 'OnClickListener'");
    target.btnSubmitApply = Utils.castView(view, R.id.btn_submit_apply, "field 'btnSubmitApply'", Button.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickListener(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.layoutAdvertisement = Utils.findRequiredViewAsType(source, R.id.layout_advertisement, "field 'layoutAdvertisement'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_valid_code, "field 'tvGetCode' and method 'OnClickListener'");
    target.tvGetCode = Utils.castView(view, R.id.txt_get_valid_code, "field 'tvGetCode'", TextView.class);
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickListener(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    target.linVioceCode = Utils.findRequiredViewAsType(source, R.id.ll_voice_code, "field 'linVioceCode'", LinearLayout.class);
    target.mLlAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'mLlAgree'", LinearLayout.class);
    target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'mCheckAgree'", CheckBox.class);
    // This view and the agreement text below are bound only for clicks, so their only reference is
    // kept here.
    view = Utils.findRequiredView(source, R.id.txt_get_voice_code, "method 'OnClickListener'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agreement, "method 'OnClickListener'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickListener(v);
      }
    });
  }

  /**
   * A subclass overriding unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared first while the fields are still reset
    // through the copy.
    StagingBuyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null, so activity code that runs after unbind must not
    // use them.
    target.mAutoScrollViewPager = null;
    target.llIndexDot = null;
    target.txtCarBrand = null;
    target.itemCarBrand = null;
    target.etFirstPay = null;
    target.etMonthRefund = null;
    target.txtRefundYear = null;
    target.itemRefundYear = null;
    target.btnSubmitApply = null;
    target.rootView = null;
    target.layoutAdvertisement = null;
    target.mTitleBar = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPhone = null;
    target.linLogin = null;
    target.linVioceCode = null;
    target.mLlAgree = null;
    target.mCheckAgree = null;

    // Each anonymous listener captures the activity, so clearing it stops the view from keeping
    // the activity reachable.
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
  }
}
