/*
 * Binds and releases the two view fields of the history activity. The one-argument constructor
 * searches the window's decor view, and both constructors fail through
 * Utils.findRequiredViewAsType if either id is absent from the layout. unbind clears the fields
 * and drops the target.
 */
package com.brivivo.app.cheok.serve.installment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;

public class StagingRecordHistoryActivity_ViewBinding implements Unbinder {
    private StagingRecordHistoryActivity target;

    @UiThread
    public StagingRecordHistoryActivity_ViewBinding(StagingRecordHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StagingRecordHistoryActivity_ViewBinding(StagingRecordHistoryActivity target, View source) {
        this.target = target;

        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field " +
                "'webContainer'", FrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field " +
                "'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StagingRecordHistoryActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContainer = null;
        target.mTitleBar = null;
    }
}
