/*
 * Binds the title bar and return button of a VideoInterviewDoneActivity, and routes return-button
 * clicks to its onViewClicked; unbind reverses this. Construction and unbind must pair one to one,
 * because unbind clears the stored target and throws if it is called again.
 */
package com.brivivo.app.cheok.serve.videointerview;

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

public class VideoInterviewDoneActivity_ViewBinding implements Unbinder {

	//用于meituan
    public static ChangeQuickRedirect changeQuickRedirect;

    private VideoInterviewDoneActivity target;

    private View btnComebackView;

    @UiThread
    public VideoInterviewDoneActivity_ViewBinding(VideoInterviewDoneActivity target) {
        // The decor view is used as the root, so the activity's layout must already be set when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    //映射关系
    @UiThread
    public VideoInterviewDoneActivity_ViewBinding(final VideoInterviewDoneActivity target, View source) {
        this.target = target;

        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        // The button is looked up once as a plain View and kept for unbind, then cast for the
        // field; the message names both uses in case the id is missing.
        btnComebackView = Utils.findRequiredView(source, R.id.btn_comeback, "field 'mBtnComeback' and method 'onViewClicked'");
        // castView throws if the view under btn_comeback is not a Button.
        target.mBtnComeback = Utils.castView(btnComebackView, R.id.btn_comeback, "field 'mBtnComeback'", Button.class);

        // Debounced so that a rapid second tap does not call onViewClicked again before the first
        // click has been handled.
        btnComebackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3362, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3361, new Class[0],  Void.TYPE).isSupported) {
            return;
        }

        VideoInterviewDoneActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;
        target.mBtnComeback = null;

        btnComebackView.setOnClickListener(null);
        btnComebackView = null;
    }

}
