/*
 * Binds the video-interview waiting screen's views to the activity's fields and sends taps on the
 * submit button to the activity's onViewClicked. The constructor looks up each view by resource ID
 * inside the given root, so it must run before the fields are used. unbind undoes this by clearing
 * the fields and the button's listener, and it may run only once per binding.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitingForVideoInterviewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WaitingForVideoInterviewActivity target;
    private View view7f09006d;

    @UiThread
    public WaitingForVideoInterviewActivity_ViewBinding(WaitingForVideoInterviewActivity target) {
        // Uses the window's decor view as the root, so each ID is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitingForVideoInterviewActivity_ViewBinding(final WaitingForVideoInterviewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is absent or the view has a different type, so a
        // layout mismatch fails here instead of leaving a null field.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mTxtNumberOfCustomer = Utils.findRequiredViewAsType(source, R.id.txt_number_of_customer, "field 'mTxtNumberOfCustomer'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f09006d = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 3387, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mImgVideoInterview = Utils.findRequiredViewAsType(source, R.id.img_video_interview, "field 'mImgVideoInterview'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WaitingForVideoInterviewActivity target = this.target;
        // A null target means unbind has already run, and a second call is treated as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mViewTitleBar = null;
            target.mTxtNumberOfCustomer = null;
            target.mBtnSubmit = null;
            target.mImgVideoInterview = null;
            // Detaching the listener drops its reference to the activity, so the button cannot
            // keep the activity alive after unbinding.
            this.view7f09006d.setOnClickListener(null);
            this.view7f09006d = null;
            return;
        }
    }
}
