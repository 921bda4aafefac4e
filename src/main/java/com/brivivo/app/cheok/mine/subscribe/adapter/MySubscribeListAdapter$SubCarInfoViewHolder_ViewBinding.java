/*
 * Finds the five views of a car-info list row inside the inflated item view and stores them on its
 * holder. unbind nulls the same five fields. ButterKnife.bind in the holder's constructor creates
 * this class. The adapter later reads these fields in onBindViewHolder to show the photo, name,
 * date and mileage, and price.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MySubscribeListAdapter$SubCarInfoViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MySubscribeListAdapter.SubCarInfoViewHolder target;

    @UiThread
    public MySubscribeListAdapter$SubCarInfoViewHolder_ViewBinding(MySubscribeListAdapter.SubCarInfoViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing from the row or its view has a different type.
        // The quoted field name appears in that error. A row layout must therefore contain all
        // five ids with these view classes.
        target.mItemSubCatInfo = Utils.findRequiredViewAsType(source, R.id.item_sub_cat_info, "field 'mItemSubCatInfo'", LinearLayout.class);
        target.mItemSubCarImg = Utils.findRequiredViewAsType(source, R.id.item_sub_car_img, "field 'mItemSubCarImg'", ImageView.class);
        target.mItemSubCarName = Utils.findRequiredViewAsType(source, R.id.item_sub_car_name, "field 'mItemSubCarName'", TextView.class);
        target.mItemSubCarDateKm = Utils.findRequiredViewAsType(source, R.id.item_sub_car_date_km, "field 'mItemSubCarDateKm'", TextView.class);
        target.mItemSubCarMoney = Utils.findRequiredViewAsType(source, R.id.item_sub_car_money, "field 'mItemSubCarMoney'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // When a patch reports this call as supported, the method returns early and none of the
        // fields below are cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying target to a local and nulling the field first means a repeated call finds null
        // and throws below instead of clearing twice.
        MySubscribeListAdapter.SubCarInfoViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mItemSubCatInfo = null;
            target.mItemSubCarImg = null;
            target.mItemSubCarName = null;
            target.mItemSubCarDateKm = null;
            target.mItemSubCarMoney = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
