/*
 * Fills RegAgreementActivity's two bound fields from its layout and clears them again on unbind.
 */
package com.brivivo.app.cheok.login;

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
import com.meituan.robust.PatchProxyResult;

public class RegAgreementActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RegAgreementActivity target;

    @UiThread
    public RegAgreementActivity_ViewBinding(RegAgreementActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegAgreementActivity_ViewBinding(RegAgreementActivity target, View source) {
        this.target = target;

        // Both views are required; a missing id or a view of another type fails with the quoted
        // field description.
        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1975, new Class[0], Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        RegAgreementActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were attached, so clearing the two fields is all the cleanup needed.
        target.webContainer = null;
        target.mTitleBar = null;
    }
}
