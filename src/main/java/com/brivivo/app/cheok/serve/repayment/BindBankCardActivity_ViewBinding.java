/*
 * Binds the views of the bank-card binding screen to fields of a BindBankCardActivity and sends
 * taps on four of them to the activity's onClickListener. The constructor finds each view by id
 * under a root view and casts it to the field's type. For each clickable view it keeps the view in
 * a field of its own, so that unbind can later remove the listener. unbind is meant to run once
 * after construction: it clears the activity's fields, then the listeners, and a second call
 * throws.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Hook that PatchProxy.proxy reads in unbind; when PatchProxy reports a call as supported,
   * unbind returns at once and none of its own clean-up runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private BindBankCardActivity target;

  /**
   * This field and the three below keep the clickable views, because unbind nulls the activity's
   * own fields before it detaches the listeners.
   */
  private View btnNextView;

  private View txtSupportBankView;

  private View txtOpenCardAddressView;

  private View txtBankBranchView;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be in
    // the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    target.mTxtErrMsg = Utils.findRequiredViewAsType(source, R.id.txt_err_msg, "field 'mTxtErrMsg'", TextView.class);
    // Finding and casting are separate steps so the plain View can be kept in btnNextView and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickListener'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first is handled, so
    // a double tap on the button gives one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        // If a patch reports this call as supported, the tap is consumed here and the activity is
        // never told.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3143, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        // All four clickable views call the same target method, so the activity must tell them
        // apart by the view's id.
        target.onClickListener(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_support_bank, "field 'mTxtSupportBank' and method 'onClickListener'");
    target.mTxtSupportBank = Utils.castView(view, R.id.txt_support_bank, "field 'mTxtSupportBank'", TextView.class);
    txtSupportBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3144, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClickListener(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_card_address, "field 'mTxtOpenCardAddress' and method 'onClickListener'");
    target.mTxtOpenCardAddress = Utils.castView(view, R.id.txt_open_card_address, "field 'mTxtOpenCardAddress'", TextView.class);
    txtOpenCardAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3145, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClickListener(view);
      }
    });
    // Bound as TextView; an EditText in the layout also passes this check because EditText extends
    // TextView.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", TextView.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", TextView.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    view = Utils.findRequiredView(source, R.id.txt_bank_branch, "field 'mTxtBankBranch' and method 'onClickListener'");
    target.mTxtBankBranch = Utils.castView(view, R.id.txt_bank_branch, "field 'mTxtBankBranch'", TextView.class);
    txtBankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3146, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClickListener(view);
      }
    });
    target.mLayoutBankBranch = Utils.findRequiredViewAsType(source, R.id.layout_bank_branch, "field 'mLayoutBankBranch'", LinearLayout.class);
    target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'mCheckAgree'", CheckBox.class);
    target.mTxtChargeAgreement = Utils.findRequiredViewAsType(source, R.id.txt_charge_agreement, "field 'mTxtChargeAgreement'", TextView.class);
    target.mItemChargeView = Utils.findRequiredViewAsType(source, R.id.item_charge_view, "field 'mItemChargeView'", LinearLayout.class);
    target.mLayoutBankOpenCity = Utils.findRequiredViewAsType(source, R.id.layout_bank_open_city, "field 'mLayoutBankOpenCity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported patch skips the whole clean-up, including the guard against a second call.
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3142, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BindBankCardActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call throws even if the rest of this method fails.
    this.target = null;

    target.mViewTitleBar = null;
    target.mTxtErrMsg = null;
    target.mBtnNext = null;
    target.mTxtSupportBank = null;
    target.mTxtOpenCardAddress = null;
    target.mEtUserName = null;
    target.mEtIdCard = null;
    target.mEtCardNumber = null;
    target.mBaseLoadView = null;
    target.mTxtBankBranch = null;
    target.mLayoutBankBranch = null;
    target.mCheckAgree = null;
    target.mTxtChargeAgreement = null;
    target.mItemChargeView = null;
    target.mLayoutBankOpenCity = null;

    // Removing each listener stops the views from calling the activity after unbinding; only then
    // is the reference dropped.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtSupportBankView.setOnClickListener(null);
    txtSupportBankView = null;
    txtOpenCardAddressView.setOnClickListener(null);
    txtOpenCardAddressView = null;
    txtBankBranchView.setOnClickListener(null);
    txtBankBranchView = null;
  }
}
