/*
 * Wires BindUnionPaySuccessActivity's title bar and button fields to views found by id under a
 * root view, and forwards button clicks to the activity's onClick. The binding keeps the activity
 * and the button view, so unbind can null both fields and detach the click listener; a second
 * unbind throws.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BindUnionPaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Checked at the top of each method; when the patch proxy reports the call as supported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BindUnionPaySuccessActivity target;

    /**
     * Held so unbind can still remove the click listener after the activity's button field has
     * been cleared.
     */
    private View commonBtnView;

    @UiThread
    public BindUnionPaySuccessActivity_ViewBinding(BindUnionPaySuccessActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindUnionPaySuccessActivity_ViewBinding(final BindUnionPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.common_btn, "field 'mCommonBtn' and method 'onClick'");
        target.mCommonBtn = Utils.castView(view, R.id.common_btn, "field 'mCommonBtn'", Button.class);
        commonBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3196, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3195, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        BindUnionPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;
        target.mCommonBtn = null;

        commonBtnView.setOnClickListener(null);
        commonBtnView = null;
    }
}
