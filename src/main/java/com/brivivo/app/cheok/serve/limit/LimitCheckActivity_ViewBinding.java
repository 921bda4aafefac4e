/*
 * Connects LimitCheckActivity's title bar field and its two clickable rows. The one-argument
 * constructor binds against the window's decor view. The two-argument constructor looks up each
 * required view, failing if one is missing. It then attaches debouncing listeners that forward
 * clicks to onViewClicked. unbind, allowed once, clears the field, detaches both listeners and
 * drops the row references.
 */
package com.brivivo.app.cheok.serve.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitCheckActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LimitCheckActivity target;

    /**
     * The row views are kept only so that unbind can remove their listeners.
     */
    private View llLimitCityView;
    private View llLimitDischargeView;

    @UiThread
    public LimitCheckActivity_ViewBinding(LimitCheckActivity target) {
        // The decor view holds the content set by setContentView, so binding must come after
        // setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitCheckActivity_ViewBinding(final LimitCheckActivity target, View source) {
        this.target = target;

        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        View viewSource;
        viewSource = Utils.findRequiredView(source, R.id.ll_limit_city, "method 'onViewClicked'");
        llLimitCityView = viewSource;
        // The debouncing listener keeps a fast double tap from reaching onViewClicked twice, so
        // only one screen opens.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2999, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target is final so this anonymous listener can capture it.
                target.onViewClicked(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.ll_limit_discharge, "method 'onViewClicked'");
        llLimitDischargeView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3000, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LimitCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitleBar = null;

        // Detaching the listeners stops the rows from calling into an activity whose bindings are
        // gone.
        llLimitCityView.setOnClickListener(null);
        llLimitCityView = null;
        llLimitDischargeView.setOnClickListener(null);
        llLimitDischargeView = null;
    }
    }
