/*
 * Binds the views of the activity's layout into its fields, wires two click handlers, and undoes
 * all of it on unbind. The constructor looks up each view by id under a root view and casts it to
 * the field's type. The error-correction text and the submit button both send clicks to the
 * activity's single onViewClicked method, which must tell them apart by the view it receives. The
 * two clicked views are kept here so unbind can detach their listeners, and unbind must run at
 * most once.
 */
package com.brivivo.app.cheok.serve.limit.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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

public class LimitCheckResultActivity_ViewBinding implements Unbinder {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; each proxied body below
     * runs only when that call reports isSupported as false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LimitCheckResultActivity target;
    /**
     * Kept so unbind can remove the listener set in the constructor; it is the same view that goes
     * into the activity's mTxtErrorCorrection.
     */
    private View mTxtErrorCorrectionView;
    /**
     * The submit button has no activity field, so this reference is the only one unbind can use to
     * clear its listener.
     */
    private View mBtnSubmitView;

    @UiThread
    public LimitCheckResultActivity_ViewBinding(LimitCheckResultActivity limitCheckResultActivity) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's content hierarchy.
        this(limitCheckResultActivity, limitCheckResultActivity.getWindow().getDecorView());
    }

    @UiThread
    public LimitCheckResultActivity_ViewBinding(final LimitCheckResultActivity target, View view) {
        this.target = target;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type, so a layout change fails at bind time instead of leaving a null
        // field.
        target.mViewTitleBar = (TitleBar) Utils.findRequiredViewAsType(view, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mBaseLoadView = (BaseLoadingView) Utils.findRequiredViewAsType(view, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
        target.mTxtArea = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_area, "field 'mTxtArea'", TextView.class);
        target.mTxtDischarge = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_discharge, "field 'mTxtDischarge'", TextView.class);
        target.mTxtOffice = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_office, "field 'mTxtOffice'", TextView.class);
        target.mTxtDetail = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_detail, "field 'mTxtDetail'", TextView.class);
        target.mTxtErrTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_err_title, "field 'mTxtErrTitle'", TextView.class);
        target.mTxtErrMsg = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_err_msg, "field 'mTxtErrMsg'", TextView.class);
        // Looked up untyped first so the same View can be both cast into the field and given a
        // click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_error_correction, "field 'mTxtErrorCorrection' and method 'onViewClicked'");
        target.mTxtErrorCorrection = (TextView) Utils.castView(findRequiredView, R.id.txt_error_correction, "field 'mTxtErrorCorrection'", TextView.class);
        this.mTxtErrorCorrectionView = findRequiredView;
        // The debouncing listener drops rapid repeat taps and sends the accepted click to the same
        // onViewClicked as the submit button.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3047, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
        target.mLlResult = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
        target.mEditReason = (EditText) Utils.findRequiredViewAsType(view, R.id.edit_reason, "field 'mEditReason'", EditText.class);
        target.mTxtNumber = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_number, "field 'mTxtNumber'", TextView.class);
        target.mLlError = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
        target.mGridEmission = (GridView) Utils.findRequiredViewAsType(view, R.id.grid_emission, "field 'mGridEmission'", GridView.class);
        // The button is only a click target and is not stored in any activity field.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_submit, "method 'onViewClicked'");
        this.mBtnSubmitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3048, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(view);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3046, new Class[0], Void.TYPE).isSupported) {
            LimitCheckResultActivity limitCheckResultActivity = this.target;
            // A null target means unbind already ran, so a second call reaches the exception below
            // instead of touching cleared references.
            if (limitCheckResultActivity != null) {
                this.target = null;
                limitCheckResultActivity.mViewTitleBar = null;
                limitCheckResultActivity.mBaseLoadView = null;
                limitCheckResultActivity.mTxtArea = null;
                limitCheckResultActivity.mTxtDischarge = null;
                limitCheckResultActivity.mTxtOffice = null;
                limitCheckResultActivity.mTxtDetail = null;
                limitCheckResultActivity.mTxtErrTitle = null;
                limitCheckResultActivity.mTxtErrMsg = null;
                limitCheckResultActivity.mTxtErrorCorrection = null;
                limitCheckResultActivity.mLlResult = null;
                limitCheckResultActivity.mEditReason = null;
                limitCheckResultActivity.mTxtNumber = null;
                limitCheckResultActivity.mLlError = null;
                limitCheckResultActivity.mGridEmission = null;
                // Listeners are removed before the references are dropped, so the views no longer
                // point back into the activity through the anonymous listeners.
                this.mTxtErrorCorrectionView.setOnClickListener(null);
                this.mTxtErrorCorrectionView = null;
                this.mBtnSubmitView.setOnClickListener(null);
                this.mBtnSubmitView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
