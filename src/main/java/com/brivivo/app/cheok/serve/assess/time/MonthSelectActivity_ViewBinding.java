/*
 * Looks up the activity's list and title bar views and assigns them to its fields. On unbind it
 * sets both to null, so the activity no longer references its views.
 */
package com.brivivo.app.cheok.serve.assess.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonthSelectActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MonthSelectActivity target;

    @UiThread
    public MonthSelectActivity_ViewBinding(MonthSelectActivity target) {
        // With no source view given, the lookups run against the window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthSelectActivity_ViewBinding(MonthSelectActivity target, View source) {
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If PatchProxy reports the call as supported, unbind returns here and neither field is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MonthSelectActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListView = null;
        target.mViewTitleBar = null;
    }
}
