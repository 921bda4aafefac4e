/*
 * Butter Knife binding for AccountAboutActivity. The constructors look up web_container and
 * title_bar and store them in the activity, and unbind clears both fields once, throwing on a
 * second call.
 */
package com.brivivo.app.cheok.mine.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AccountAboutActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountAboutActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView;
     * otherwise the required lookups throw.
     */
    @UiThread
    public AccountAboutActivity_ViewBinding(AccountAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both ids must exist in source with the declared types. Otherwise Utils throws
     * IllegalStateException naming the quoted field.
     */
    @UiThread
    public AccountAboutActivity_ViewBinding(AccountAboutActivity target, View source) {
        this.target = target;

        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result skips the clearing entirely and leaves target set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2043, new Class[0], void.class).isSupported) {
            return;
        }
        AccountAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContainer = null;
        target.mTitleBar = null;
    }
}
