/*
 * Fills every view field of a CarCookiesAdapter.ViewHolder from one inflated row. Each view is
 * looked up by id under the given source view and cast to the field's declared type. unbind nulls
 * the same fields and the target reference, and it throws IllegalStateException if it is called a
 * second time. No listeners are attached here, so unbind has nothing else to release.
 */
package com.brivivo.app.cheok.mine.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarCookiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Robust hot-patch hook read by PatchProxy.proxy. If a loaded patch handles unbind, the body
   * below it is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private CarCookiesAdapter.ViewHolder target;

  @UiThread
  public CarCookiesAdapter$ViewHolder_ViewBinding(CarCookiesAdapter.ViewHolder target,
      View source) {
    // All lookups run under source, so every id must be present in the row layout.
    // findRequiredViewAsType throws IllegalStateException, naming the field, if an id is missing
    // or its view has another type.
    this.target = target;

    target.itemCarImage = Utils.findRequiredViewAsType(source, R.id.item_car_image, "field 'itemCarImage'", ImageView.class);
    target.itemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'itemCarName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.checkDel = Utils.findRequiredViewAsType(source, R.id.check_del, "field 'checkDel'", CheckBox.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.carPerson = Utils.findRequiredViewAsType(source, R.id.car_person, "field 'carPerson'", TextView.class);
    target.carMerchant = Utils.findRequiredViewAsType(source, R.id.car_merchant, "field 'carMerchant'", TextView.class);
    target.itemGoodCar = Utils.findRequiredViewAsType(source, R.id.item_good_car, "field 'itemGoodCar'", TextView.class);
    // The field name and the layout id differ here; the lookup uses car_img_status_grid.
    target.imgNewCar = Utils.findRequiredViewAsType(source, R.id.car_img_status_grid, "field 'imgNewCar'", ImageView.class);
    target.itemStatusLayout = Utils.findRequiredViewAsType(source, R.id.item_sell_status_list, "field 'itemStatusLayout'", RelativeLayout.class);
    target.itemSellStauts = Utils.findRequiredViewAsType(source, R.id.item_is_sell, "field 'itemSellStauts'", TextView.class);
    target.itemTextTitle = Utils.findRequiredViewAsType(source, R.id.item_txt_title, "field 'itemTextTitle'", TextView.class);
    target.itemContentLayout = Utils.findRequiredViewAsType(source, R.id.item_content_layout, "field 'itemContentLayout'", RelativeLayout.class);
    target.itemTitleView = Utils.findRequiredViewAsType(source, R.id.ly_title_view, "field 'itemTitleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2231, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    CarCookiesAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so this guard turns a repeat call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps them reachable.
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
    target.itemTextTitle = null;
    target.itemContentLayout = null;
    target.itemTitleView = null;
  }
}
