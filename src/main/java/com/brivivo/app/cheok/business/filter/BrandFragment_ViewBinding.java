/*
 * Wires the brand fragment's views to its fields and sends clicks on the put-away and search
 * layouts to the fragment's single OnClickListener method, and unbind reverses all of it. The
 * constructor looks up each view in the given source hierarchy, assigns it to the fragment, and
 * keeps the two clickable views so their listeners can be removed later. The Robust PatchProxy
 * check at the top of each method lets a loaded patch take over the call, in which case the
 * original body is skipped. unbind may run once per binding, and a second call throws.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.MyLetterView;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandFragment_ViewBinding implements Unbinder {
    /**
     * The Robust library sets this when a patch applies to this class, and PatchProxy reads it to
     * decide whether a patched body replaces the original.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BrandFragment target;
    /**
     * Kept only so unbind can detach the click listener, since the fragment also holds this view
     * as layoutPutAway.
     */
    private View putAwayClickView;
    private View searchClickView;

    @UiThread
    public BrandFragment_ViewBinding(final BrandFragment brandFragment, View source) {
        this.target = brandFragment;
        // Each required lookup throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        brandFragment.plvBrand = Utils.findRequiredViewAsType(source, R.id.plv_brand, "field 'plvBrand'", PinnedSectionListView.class);
        brandFragment.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        brandFragment.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterView.class);
        brandFragment.carModelFrame = Utils.findRequiredViewAsType(source, R.id.car_model_frame, "field 'carModelFrame'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.layout_put_away, "field 'layoutPutAway' and method 'OnClickListener'");
        brandFragment.layoutPutAway = Utils.castView(view, R.id.layout_put_away, "field 'layoutPutAway'", LinearLayout.class);
        this.putAwayClickView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 509, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                brandFragment.OnClickListener(view);
            }
        });
        brandFragment.viewBrand = Utils.findRequiredView(source, R.id.view_brand, "field 'viewBrand'");
        // Both clickable layouts call the same fragment method, which has to tell them apart by
        // the view it receives.
        View view2 = Utils.findRequiredView(source, R.id.layout_search_view, "field 'mLayoutSearchView' and method 'OnClickListener'");
        brandFragment.mLayoutSearchView = Utils.castView(view2, R.id.layout_search_view, "field 'mLayoutSearchView'", LinearLayout.class);
        this.searchClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 510, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                brandFragment.OnClickListener(view);
            }
        });
    }

    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BrandFragment brandFragment = this.target;
        if (brandFragment != null) {
            this.target = null;
            brandFragment.plvBrand = null;
            brandFragment.dialog = null;
            brandFragment.rightLetter = null;
            brandFragment.carModelFrame = null;
            brandFragment.layoutPutAway = null;
            brandFragment.viewBrand = null;
            brandFragment.mLayoutSearchView = null;
            this.putAwayClickView.setOnClickListener(null);
            this.putAwayClickView = null;
            this.searchClickView.setOnClickListener(null);
            this.searchClickView = null;
            return;
        }
        // A null target means unbind has already run, so a repeated call ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
