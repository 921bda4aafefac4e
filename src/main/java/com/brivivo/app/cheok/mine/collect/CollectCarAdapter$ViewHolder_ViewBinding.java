/*
 * Binds the thirteen views of one collected-car row to the fields of a
 * CollectCarAdapter.ViewHolder and releases them again. The constructor searches the given row
 * view by id and casts each match to its field's type. No listeners are set here, so unbind only
 * has to null the fields; it throws if the holder was already released.
 */
package com.brivivo.app.cheok.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollectCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CollectCarAdapter.ViewHolder target;

    @UiThread
    public CollectCarAdapter$ViewHolder_ViewBinding(CollectCarAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the row layout lacks the id or the view there has a different
        // type, so item_collect_car must contain every id used here.
        viewHolder.itemCarImage = Utils.findRequiredViewAsType(view, R.id.item_car_image, "field 'itemCarImage'", ImageView.class);
        viewHolder.itemCarName = Utils.findRequiredViewAsType(view, R.id.item_car_name, "field 'itemCarName'", TextView.class);
        viewHolder.itemContent = Utils.findRequiredViewAsType(view, R.id.item_content, "field 'itemContent'", TextView.class);
        viewHolder.carPrice = Utils.findRequiredViewAsType(view, R.id.car_price, "field 'carPrice'", TextView.class);
        viewHolder.checkDel = Utils.findRequiredViewAsType(view, R.id.check_del, "field 'checkDel'", CheckBox.class);
        viewHolder.itemLayout = Utils.findRequiredViewAsType(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
        viewHolder.carPerson = Utils.findRequiredViewAsType(view, R.id.car_person, "field 'carPerson'", TextView.class);
        viewHolder.carMerchant = Utils.findRequiredViewAsType(view, R.id.car_merchant, "field 'carMerchant'", TextView.class);
        viewHolder.itemGoodCar = Utils.findRequiredViewAsType(view, R.id.item_good_car, "field 'itemGoodCar'", TextView.class);
        // Here and on the next line the field name does not match the id (car_img_status_grid,
        // item_sell_status_list), so go by the id when editing the layout.
        viewHolder.imgNewCar = Utils.findRequiredViewAsType(view, R.id.car_img_status_grid, "field 'imgNewCar'", ImageView.class);
        viewHolder.itemStatusLayout = Utils.findRequiredViewAsType(view, R.id.item_sell_status_list, "field 'itemStatusLayout'", RelativeLayout.class);
        viewHolder.itemSellStauts = Utils.findRequiredViewAsType(view, R.id.item_is_sell, "field 'itemSellStauts'", TextView.class);
        viewHolder.carBbc = Utils.findRequiredViewAsType(view, R.id.car_bbc, "field 'carBbc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a patch registered through changeQuickRedirect handles unbind, the fields are left as
        // they are.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CollectCarAdapter.ViewHolder viewHolder = this.target;
        // target becomes null only after an earlier unbind, so calling it twice throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.itemCarImage = null;
        viewHolder.itemCarName = null;
        viewHolder.itemContent = null;
        viewHolder.carPrice = null;
        viewHolder.checkDel = null;
        viewHolder.itemLayout = null;
        viewHolder.carPerson = null;
        viewHolder.carMerchant = null;
        viewHolder.itemGoodCar = null;
        viewHolder.imgNewCar = null;
        viewHolder.itemStatusLayout = null;
        viewHolder.itemSellStauts = null;
        viewHolder.carBbc = null;
    }
}
