/*
 * Connects ConfirmAmountActivity's view fields to views found under a root view. It also attaches
 * a debounced click listener to the submit button that forwards clicks to the activity's onClick.
 * unbind nulls every one of those fields, then detaches that listener. Both the click path and
 * unbind first ask Robust's PatchProxy whether the call is supported, and skip their own body if
 * it is. Construct once after the content view exists, and unbind once: a second unbind throws.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class ConfirmAmountActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind. The click listener declares its own field of the same
     * kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ConfirmAmountActivity target;
    /**
     * Kept so unbind can still reach the submit button and clear its listener after the activity's
     * fields are nulled.
     */
    private View viewBtnSubmit;

    @UiThread
    public ConfirmAmountActivity_ViewBinding(ConfirmAmountActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must run before this,
        // as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmAmountActivity_ViewBinding(final ConfirmAmountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvHandlingCharge = Utils.findRequiredViewAsType(source, R.id.tv_handling_charge, "field 'mTvHandlingCharge'", TextView.class);
        target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the confirm
        // dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the proxy result is supported, the activity's onClick is not called for
                // this click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2808, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                } else {
                    target.onClick(v);
                }
            }
        });
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'mTvBankName'", TextView.class);
        target.mTvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'mTvBankCode'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_bank_logo, "field 'imgLogo'", ImageView.class);
        target.mLinQuote = Utils.findRequiredViewAsType(source, R.id.lin_quote, "field 'mLinQuote'", LinearLayout.class);
        target.mLinNoQuote = Utils.findRequiredViewAsType(source, R.id.lin_no_quote, "field 'mLinNoQuote'", LinearLayout.class);
        target.imgLogoQuote = Utils.findRequiredViewAsType(source, R.id.img_bank_logo1, "field 'imgLogoQuote'", ImageView.class);
        target.mTvBankNameQuote = Utils.findRequiredViewAsType(source, R.id.tv_bankname1, "field 'mTvBankNameQuote'", TextView.class);
        target.mTvBankCodeQuote = Utils.findRequiredViewAsType(source, R.id.tv_bank_code1, "field 'mTvBankCodeQuote'", TextView.class);
        target.mTvQuota = Utils.findRequiredViewAsType(source, R.id.tv_bank_quota, "field 'mTvQuota'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports this call as supported, none of the clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2807, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ConfirmAmountActivity target = this.target;
        // target is nulled right after this check, so a second unbind always hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;
        target.mTvPrice = null;
        target.mTvHandlingCharge = null;
        target.mTvAllPrice = null;
        target.mBtnSubmit = null;
        target.mBaseLoadView = null;
        target.mTvBankName = null;
        target.mTvBankCode = null;
        target.imgLogo = null;
        target.mLinQuote = null;
        target.mLinNoQuote = null;
        target.imgLogoQuote = null;
        target.mTvBankNameQuote = null;
        target.mTvBankCodeQuote = null;
        target.mTvQuota = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
