/*
 * Connects FeedbackActivity's annotated fields to views found under a root view and sends submit
 * button clicks to the activity's onClick through a DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every bound field, removes
 * the click listener and can run only once. Both doClick and unbind first call PatchProxy.proxy
 * and return early when its result reports isSupported.
 */
package com.brivivo.app.cheok.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Class function: 意见反馈
 **/

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy by unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeedbackActivity target;

    /**
     * Kept so that unbind can remove the button's listener after the target's fields are nulled.
     */
    private View view7f09006d;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and type; the string names the field for the
        // error message.
        target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedBack'", EditText.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.mFlLabels = Utils.findRequiredViewAsType(source, R.id.fl_labels, "field 'mFlLabels'", FlowLayout.class);
        View view;
        // The button is found once and used both for the mBtnSubmit field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // When the proxy reports isSupported, the click is not forwarded to the activity.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2276, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", ClearEditText.class);
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedbackActivity target = this.target;
        // A second unbind throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeedBack = null;
        target.mTitleBar = null;
        target.tvSize = null;
        target.mFlLabels = null;
        target.mBtnSubmit = null;
        target.mEditMobile = null;
        target.mBaseLoadView = null;

        // Removes the listener so the button no longer refers to the activity through it.
        view7f09006d.setOnClickListener(null);
        view7f09006d = null;

    }
}
