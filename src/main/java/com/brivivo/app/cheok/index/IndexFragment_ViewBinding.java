/*
 * Connects IndexFragment's view fields and click handlers to the views under a given layout root
 * and later undoes that. The constructor looks up eight views by id and stores them in the
 * fragment's fields, then attaches debounced click listeners to three more views, each forwarding
 * the clicked view to the fragment's onClick. Those three views are kept here so unbind can detach
 * their listeners. unbind may run only once; it clears every field and listener the constructor
 * set.
 */
package com.brivivo.app.cheok.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.AutoScrollViewPager;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private IndexFragment target;

    /**
     * These three are held only so unbind can remove the listener set on each view.
     */
    private View viewHomeLocation;
    private View viewSearch;
    private View viewScan;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        View view;
        target.asAd = Utils.findRequiredViewAsType(source, R.id.as_ad, "field 'asAd'", AutoScrollViewPager.class);
        target.llIndexDot = Utils.findRequiredViewAsType(source, R.id.ll_index_dot, "field 'llIndexDot'", LinearLayout.class);
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebContainer'", FrameLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
        target.txtHomeLocation = Utils.findRequiredViewAsType(source, R.id.txt_home_location, "field 'txtHomeLocation'", TextView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrCustomFrameLayout.class);
        target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // Looked up as a plain View because only its click matters; no fragment field holds it.
        view = Utils.findRequiredView(source, R.id.ll_home_location, "method 'onClick'");
        viewHomeLocation = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // Each listener has its own patch index, so one click target can be patched
                // without the others.
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 1970, new Class[]{View.class}, Void.TYPE);
                if(patchProxyResult.isSupported){
                    return;
                }
                // All three listeners call the same fragment method, passing the view that was
                // clicked.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 1971, new Class[]{View.class}, Void.TYPE);
                if(patchProxyResult.isSupported){
                    return;
                }
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 1972, new Class[]{View.class}, Void.TYPE);
                if(patchProxyResult.isSupported){
                    return;
                }
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1969, new Class[0], Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        IndexFragment target = this.target;
        // A second unbind throws here instead of failing later on the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops them from holding views after unbind.
        target.asAd = null;
        target.llIndexDot = null;
        target.mWebContainer = null;
        target.svContent = null;
        target.txtHomeLocation = null;
        target.ptrFrameLayout = null;
        target.imgScan = null;
        target.llTitle = null;

        // Removing the listeners drops their references to the fragment, which each anonymous
        // listener captures through target.
        viewHomeLocation.setOnClickListener(null);
        viewHomeLocation = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
