/*
 * Connects the ten views of the list header to the holder's fields and detaches them again. The
 * constructor resolves each id under the inflated header view and writes the result straight into
 * the holder's package-visible fields, which the header bind code in the list view then reads.
 * unbind clears every one of those fields plus its own reference to the holder, so a second call
 * finds the reference gone and throws.
 */
package com.brivivo.app.cheok.common.view.loadmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BusinessLoadMoreRecyclerView$AutoLoadAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BusinessLoadMoreRecyclerView.AutoLoadAdapter.HeaderViewHolder target;

    @UiThread
    public BusinessLoadMoreRecyclerView$AutoLoadAdapter$HeaderViewHolder_ViewBinding(BusinessLoadMoreRecyclerView.AutoLoadAdapter.HeaderViewHolder target, View source) {
        // The holder is stored first so unbind can reach it. Each lookup below throws, naming the
        // field, if the header layout lacks that id or holds a different view type, so any layout
        // passed to addHeaderView must contain all ten.
        this.target = target;
        target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
        target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_screen_lable, "field 'layoutLabel'", FlowLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_handle_nodata, "field 'layoutNoData'", LinearLayout.class);
        target.mLayoutPopularCarLable = Utils.findRequiredViewAsType(source, R.id.layout_popular_car_lable, "field 'mLayoutPopularCarLable'", FlowLayout.class);
        target.mImageActivity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'mImageActivity'", ImageView.class);
        target.llNoDataLeaveIntention = Utils.findRequiredViewAsType(source, R.id.ll_no_data_leave_intention, "field 'llNoDataLeaveIntention'", LinearLayout.class);
        target.txtYourIntent = Utils.findRequiredViewAsType(source, R.id.txt_your_intent, "field 'txtYourIntent'", TextView.class);
        target.btnLeaveIntention = Utils.findRequiredViewAsType(source, R.id.btn_leave_intention, "field 'btnLeaveIntention'", Button.class);
        target.llPopularCars = Utils.findRequiredViewAsType(source, R.id.ll_popular_cars, "field 'llPopularCars'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, the method returns before anything is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1827, new Class[0], void.class).isSupported) {
            return;
        }
        BusinessLoadMoreRecyclerView.AutoLoadAdapter.HeaderViewHolder target = this.target;
        // Dropping the holder reference and each view field releases the header views held through
        // the holder.
        if (null != target) {
            this.target = null;
            target.mBtnReset = null;
            target.layoutLabel = null;
            target.layoutParent = null;
            target.layoutNoData = null;
            target.mLayoutPopularCarLable = null;
            target.mImageActivity = null;
            target.llNoDataLeaveIntention = null;
            target.txtYourIntent = null;
            target.btnLeaveIntention = null;
            target.llPopularCars = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
