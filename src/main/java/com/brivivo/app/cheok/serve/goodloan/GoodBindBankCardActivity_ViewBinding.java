/*
 * Connects GoodBindBankCardActivity's eight view fields to views found under a root view, and
 * unbind nulls them again. No click listeners are attached here, so unbind only clears fields.
 * Before clearing, unbind asks Robust's PatchProxy whether the call is supported and returns early
 * if it is. Construct once after the activity's content view exists, and call unbind once, since a
 * second call throws.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GoodBindBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private GoodBindBankCardActivity target;

    @UiThread
    public GoodBindBankCardActivity_ViewBinding(GoodBindBankCardActivity target) {
        // The decor view root means setContentView must already have run, which onCreate does
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodBindBankCardActivity_ViewBinding(GoodBindBankCardActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another type. The quoted text names the
        // field in that error.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mTxtErrMsg = Utils.findRequiredViewAsType(source, R.id.txt_err_msg, "field 'mTxtErrMsg'", TextView.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
        target.mTxtSupportBank = Utils.findRequiredViewAsType(source, R.id.txt_support_bank, "field 'mTxtSupportBank'", TextView.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", TextView.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", TextView.class);
        // The card-number field is bound as an EditText, while the name and ID fields are bound as
        // TextView, matching the activity's declared field types.
        target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported proxy result skips all clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2810, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        GoodBindBankCardActivity target = this.target;
        // target is nulled next, so only the first call clears fields and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;
        target.mTxtErrMsg = null;
        target.mBtnNext = null;
        target.mTxtSupportBank = null;
        target.mEtUserName = null;
        target.mEtIdCard = null;
        target.mEtCardNumber = null;
        target.mBaseLoadView = null;
    }
}
