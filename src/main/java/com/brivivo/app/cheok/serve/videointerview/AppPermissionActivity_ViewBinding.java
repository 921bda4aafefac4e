/*
 * Connects AppPermissionActivity's annotated fields and click handler to the views of its layout,
 * and undoes that in unbind. The constructor finds each required view under the source root and
 * writes it into the activity. It keeps the go_setting view so that unbind can remove its listener
 * later, and unbind may run only once.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppPermissionActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AppPermissionActivity target;
    private View view7f090139;

    @UiThread
    public AppPermissionActivity_ViewBinding(AppPermissionActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppPermissionActivity_ViewBinding(AppPermissionActivity target, View source) {
        this.target = target;
        View view;
        target.mTxtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'mTxtOne'", TextView.class);
        // Required lookups throw if the id is absent, and the message names the field. go_setting
        // is fetched once as a plain View so that the same view receives both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.go_setting, "field 'mGoSetting' and method 'onViewClicked'");
        target.mGoSetting = Utils.castView(view, R.id.go_setting, "field 'mGoSetting'", TextView.class);
        view7f090139 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 3319, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppPermissionActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTxtOne = null;
            target.mGoSetting = null;
            target.mViewTitleBar = null;
            // Removing the listener releases the anonymous listener's reference to target.
            view7f090139.setOnClickListener(null);
            view7f090139 = null;
        }
    }
}
