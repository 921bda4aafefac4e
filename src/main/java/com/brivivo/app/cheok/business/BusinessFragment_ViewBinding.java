/*
 * Connects BusinessFragment's annotated fields and click handler to views in its inflated layout.
 * The constructor looks up each required view, stores it into the fragment and wires four filter
 * items to one debounced click handler. unbind must be called exactly once afterward: it nulls
 * every field it set, detaches the four click listeners and drops its reference to the fragment.
 * Both the click callbacks and unbind first ask PatchProxy whether a loaded Robust patch takes
 * over the call, and they skip their own body if it does.
 */
package com.brivivo.app.cheok.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.BusinessLoadMoreRecyclerView;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BusinessFragment_ViewBinding implements Unbinder {
    /**
     * Static redirect handed to PatchProxy in unbind; each anonymous listener declares its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null afterward means the bindings are already
     * cleared.
     */
    private BusinessFragment target;

    /**
     * The four clickable items are kept here so unbind can detach their listeners after the
     * fragment fields are cleared.
     */
    private View carSortClickView;
    private View carTypeClickView;
    private View carPriceClickView;
    private View carScreenClickView;

    @UiThread
    public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the source layout or the view is not of the given type;
        // the string names the field in that error.
        target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        // Looked up once as a plain View, so the same instance serves both the field cast and the
        // click listener.
        carSortClickView = Utils.findRequiredView(source, R.id.item_car_sort, "field 'mItemCarSort' and method 'onClickListener'");
        target.mItemCarSort = Utils.castView(carSortClickView, R.id.item_car_sort, "field 'mItemCarSort'", RelativeLayout.class);
        // A DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, then forwards it through doClick.
        carSortClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {

                // If a loaded patch reports that it handles this call, the patch's code has
                // already run and the fragment handler is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 259, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickListener(p0);
            }
        });
        // Same pattern as the sort item. All four items call the single onClickListener, which
        // must tell them apart by the clicked view's id.
        carTypeClickView = Utils.findRequiredView(source, R.id.item_car_type, "field 'mItemCarType' and method 'onClickListener'");
        target.mItemCarType = Utils.castView(carTypeClickView, R.id.item_car_type, "field 'mItemCarType'", RelativeLayout.class);
        carTypeClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {

                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 260, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickListener(p0);
            }
        });
        carPriceClickView = Utils.findRequiredView(source, R.id.item_car_price, "field 'mItemCarPrice' and method 'onClickListener'");
        target.mItemCarPrice = Utils.castView(carPriceClickView, R.id.item_car_price, "field 'mItemCarPrice'", RelativeLayout.class);
        carPriceClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {

                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 261, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickListener(p0);
            }
        });
        carScreenClickView = Utils.findRequiredView(source, R.id.item_car_screen, "field 'mItemCarScreen' and method 'onClickListener'");
        target.mItemCarScreen = Utils.castView(carScreenClickView, R.id.item_car_screen, "field 'mItemCarScreen'", RelativeLayout.class);
        carScreenClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {

                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 262, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickListener(p0);
            }
        });
        // The remaining fields are look-ups only, with no listeners attached.
        target.layoutMenuView = Utils.findRequiredViewAsType(source, R.id.layout_menu_view, "field 'layoutMenuView'", LinearLayout.class);
        target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
        target.loadMoreListView = Utils.findRequiredViewAsType(source, R.id.load_more_list_view, "field 'loadMoreListView'", BusinessLoadMoreRecyclerView.class);
        target.classicPtrFrame = Utils.findRequiredViewAsType(source, R.id.classic_ptr_frame, "field 'classicPtrFrame'", PtrCustomFrameLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.flSelContainer = Utils.findRequiredViewAsType(source, R.id.fl_sel_container, "field 'flSelContainer'", FrameLayout.class);
        target.mTxtCarNumber = Utils.findRequiredViewAsType(source, R.id.txt_car_list_number, "field 'mTxtCarNumber'", TextView.class);
        // carSort is filled from the car_mileage view, not a sort-named id.
        target.carSort = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carSort'", TextView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
        target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
        // carScreen is filled from the car_years view.
        target.carScreen = Utils.findRequiredViewAsType(source, R.id.car_years, "field 'carScreen'", TextView.class);
        target.mLlBusinessBaseLoading = Utils.findRequiredViewAsType(source, R.id.scroll_business_base_loading, "field 'mLlBusinessBaseLoading'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // As in the click callbacks, a patch that handles unbind replaces the whole body below,
        // including the double-unbind check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BusinessFragment target = this.target;
        if (target == null) {
            // A second unbind, or one after the target was cleared, fails here instead of touching
            // the views again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so any later unbind hits the
        // exception above.
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        target.mViewTitleBar = null;
        target.mAppbarLayout = null;
        target.mItemCarSort = null;
        target.mItemCarType = null;
        target.mItemCarPrice = null;
        target.mItemCarScreen = null;
        target.layoutMenuView = null;
        target.mBaseLoadView = null;
        target.loadMoreListView = null;
        target.classicPtrFrame = null;
        target.mCoordinatorLayout = null;
        target.flSelContainer = null;
        target.mTxtCarNumber = null;
        target.carSort = null;
        target.carType = null;
        target.carPrice = null;
        target.carScreen = null;
        target.mLlBusinessBaseLoading = null;

        // Listeners are removed before the views are dropped, so the retained views no longer
        // refer to the fragment through their callbacks.
        carSortClickView.setOnClickListener(null);
        carSortClickView = null;
        carTypeClickView.setOnClickListener(null);
        carTypeClickView = null;
        carPriceClickView.setOnClickListener(null);
        carPriceClickView = null;
        carScreenClickView.setOnClickListener(null);
        carScreenClickView = null;
    }
}
