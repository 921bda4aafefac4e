/*
 * Attaches the refund bank card activity's view fields to views found by resource id under a root
 * view, and detaches them again in unbind. The single-argument constructor uses the activity's
 * window decor view as that root, so the layout must already be set. Each lookup fails with an
 * exception when the id is missing from the root or the view has another type, so a layout change
 * that drops one of these ids breaks the activity at bind time. After unbind the fields are null
 * and this binding can't be used again.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Static hook that each PatchProxy call in this class reads, letting a loaded patch replace
   * unbind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RefundBankCardActivity target;

  @UiThread
  public RefundBankCardActivity_ViewBinding(RefundBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundBankCardActivity_ViewBinding(RefundBankCardActivity target, View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    target.mClassicPtrFrame = Utils.findRequiredViewAsType(source, R.id.classic_ptr_frame, "field 'mClassicPtrFrame'", PtrCustomFrameLayout.class);
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    // The id, not the field name, picks the view: mTxtMessage is filled from R.id.txt_sub_title.
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'mTxtMessage'", TextView.class);
    target.mBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'mBankLogo'", ImageView.class);
    target.mBankNameLabel = Utils.findRequiredViewAsType(source, R.id.bank_name_label, "field 'mBankNameLabel'", TextView.class);
    target.mBankTypeLabel = Utils.findRequiredViewAsType(source, R.id.bank_type_label, "field 'mBankTypeLabel'", TextView.class);
    target.mBankNumberLabel = Utils.findRequiredViewAsType(source, R.id.bank_number_label, "field 'mBankNumberLabel'", TextView.class);
    target.mBankStatusLabel = Utils.findRequiredViewAsType(source, R.id.bank_status_label, "field 'mBankStatusLabel'", TextView.class);
    target.mItemSinaPay = Utils.findRequiredViewAsType(source, R.id.item_sina_pay, "field 'mItemSinaPay'", CardView.class);
    target.mUnionpayBankLogo = Utils.findRequiredViewAsType(source, R.id.unionpay_bank_logo, "field 'mUnionpayBankLogo'", ImageView.class);
    target.mTxtUnionpayBankName = Utils.findRequiredViewAsType(source, R.id.txt_unionpay_bank_name, "field 'mTxtUnionpayBankName'", TextView.class);
    target.mTxtUnionpayBankAccount = Utils.findRequiredViewAsType(source, R.id.txt_unionpay_bank_account, "field 'mTxtUnionpayBankAccount'", TextView.class);
    target.mItemUnionpayView = Utils.findRequiredViewAsType(source, R.id.item_unionpay_view, "field 'mItemUnionpayView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, a patch has handled it and none of the
    // clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3294, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    RefundBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind reaches the exception above.
    this.target = null;

    target.mViewTitleBar = null;
    target.mClassicPtrFrame = null;
    target.mBaseLoadView = null;
    target.mTxtMessage = null;
    target.mBankLogo = null;
    target.mBankNameLabel = null;
    target.mBankTypeLabel = null;
    target.mBankNumberLabel = null;
    target.mBankStatusLabel = null;
    target.mItemSinaPay = null;
    target.mUnionpayBankLogo = null;
    target.mTxtUnionpayBankName = null;
    target.mTxtUnionpayBankAccount = null;
    target.mItemUnionpayView = null;
  }
}
