/*
 * Wires a MySubscribeDetailAdapter.ContentViewHolder to the views of its inflated car row, and
 * later releases them. The constructor runs from ButterKnife.bind in the holder's constructor. It
 * looks up nine views in the row and writes them into the holder's fields. unbind clears those
 * fields and its own target reference. The binding works once: after unbind, target is null and a
 * second call throws.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.EllipsizingTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeDetailAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.proxy. When the returned result reports isSupported, the
     * method returns early and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled; null marks a binding that has already been released.
     */
    private MySubscribeDetailAdapter.ContentViewHolder target;

    @UiThread
    public MySubscribeDetailAdapter$ContentViewHolder_ViewBinding(MySubscribeDetailAdapter.ContentViewHolder target, View source) {
        this.target = target;
        // Each lookup must find a view of the given id and type in source, or ButterKnife throws
        // and uses the description string to name the field, so the car row layout must contain
        // all nine ids.
        target.mItemSubCarImg = Utils.findRequiredViewAsType(source, R.id.item_sub_car_img, "field 'mItemSubCarImg'", ImageView.class);
        target.mItemSubImgStatus = Utils.findRequiredViewAsType(source, R.id.item_sub_img_status, "field 'mItemSubImgStatus'", ImageView.class);
        target.mItemSubSellStatus = Utils.findRequiredViewAsType(source, R.id.item_sub_sell_status, "field 'mItemSubSellStatus'", RelativeLayout.class);
        target.mItemSubCarName = Utils.findRequiredViewAsType(source, R.id.item_sub_car_name, "field 'mItemSubCarName'", EllipsizingTextView.class);
        target.mItemSubCarDateKm = Utils.findRequiredViewAsType(source, R.id.item_sub_car_date_km, "field 'mItemSubCarDateKm'", TextView.class);
        target.mItemSubCarMoney = Utils.findRequiredViewAsType(source, R.id.item_sub_car_money, "field 'mItemSubCarMoney'", TextView.class);
        target.mItemSubCarTheme = Utils.findRequiredViewAsType(source, R.id.item_sub_car_theme, "field 'mItemSubCarTheme'", TextView.class);
        target.mItemSubCatInfo = Utils.findRequiredViewAsType(source, R.id.item_sub_cat_info, "field 'mItemSubCatInfo'", LinearLayout.class);
        target.mLayoutParentList = Utils.findRequiredViewAsType(source, R.id.layout_parent_list, "field 'mLayoutParentList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported patch takes over the call, so neither the guard nor the field clearing below
        // runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MySubscribeDetailAdapter.ContentViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind hit the guard above instead of
        // clearing twice.
        this.target = null;
        target.mItemSubCarImg = null;
        target.mItemSubImgStatus = null;
        target.mItemSubSellStatus = null;
        target.mItemSubCarName = null;
        target.mItemSubCarDateKm = null;
        target.mItemSubCarMoney = null;
        target.mItemSubCarTheme = null;
        target.mItemSubCatInfo = null;
        target.mLayoutParentList = null;
    }
}
