/*
 * Fills the fields of one CompareCarListAdapter.ViewHolder with the views of a list row, and
 * clears them again on unbind. Each lookup is required and typed. A row layout that lacks any of
 * the fourteen ids, or holds a different view class, therefore throws during construction. Several
 * field names differ from their ids: imgNewCar reads car_img_status_grid, itemStatusLayout reads
 * item_sell_status_list and itemSellStauts reads item_is_sell.
 */
package com.brivivo.app.cheok.business.compare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompareCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is caught.
   */
  private CompareCarListAdapter.ViewHolder target;

  /**
   * Only the two-argument form exists, because a holder has no window of its own; source is the
   * inflated row view.
   */
  @UiThread
  public CompareCarListAdapter$ViewHolder_ViewBinding(CompareCarListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCarImage = Utils.findRequiredViewAsType(source, R.id.item_car_image, "field 'itemCarImage'", ImageView.class);
    target.itemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'itemCarName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.checkDel = Utils.findRequiredViewAsType(source, R.id.check_del, "field 'checkDel'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.carPerson = Utils.findRequiredViewAsType(source, R.id.car_person, "field 'carPerson'", TextView.class);
    target.carMerchant = Utils.findRequiredViewAsType(source, R.id.car_merchant, "field 'carMerchant'", TextView.class);
    target.itemGoodCar = Utils.findRequiredViewAsType(source, R.id.item_good_car, "field 'itemGoodCar'", TextView.class);
    target.imgNewCar = Utils.findRequiredViewAsType(source, R.id.car_img_status_grid, "field 'imgNewCar'", ImageView.class);
    target.itemStatusLayout = Utils.findRequiredViewAsType(source, R.id.item_sell_status_list, "field 'itemStatusLayout'", RelativeLayout.class);
    target.itemSellStauts = Utils.findRequiredViewAsType(source, R.id.item_is_sell, "field 'itemSellStauts'", TextView.class);
    target.carBbc = Utils.findRequiredViewAsType(source, R.id.car_bbc, "field 'carBbc'", TextView.class);
    // The split line is the one view bound without a type check, so any View class is accepted.
    target.mViewSplitLine = Utils.findRequiredView(source, R.id.view_split_line, "field 'mViewSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A patch that handles unbind skips the teardown entirely.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 438, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    CompareCarListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unlike the activity binding, there are no listeners to detach here, so clearing the fields
    // is the whole teardown.
    target.itemCarImage = null;
    target.itemCarName = null;
    target.itemContent = null;
    target.carPrice = null;
    target.checkDel = null;
    target.itemLayout = null;
    target.carPerson = null;
    target.carMerchant = null;
    target.itemGoodCar = null;
    target.imgNewCar = null;
    target.itemStatusLayout = null;
    target.itemSellStauts = null;
    target.carBbc = null;
    target.mViewSplitLine = null;
  }
}
