/*
 * Binds the fourteen views of one contact-record row to the fields of
 * ContactRecordAdapter.ViewHolder, and later clears them. The constructor looks up each view by id
 * under the row's root view and stores it on the holder. unbind first drops the holder reference
 * and then nulls every field, so the constructor must run before unbind and a second unbind fails.
 */
package com.brivivo.app.cheok.mine.contact;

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

public class ContactRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Static, so every binding instance shares it; while it is null, unbind always runs its own
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The holder being bound. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ContactRecordAdapter.ViewHolder target;

  @UiThread
  public ContactRecordAdapter$ViewHolder_ViewBinding(ContactRecordAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the id under source and checks the view's class, failing
    // with the quoted field name if the id is absent or the class differs; imgNewCar and
    // itemStatusLayout read ids whose names differ from the field names.
    target.itemCarImage = Utils.findRequiredViewAsType(source, R.id.item_car_image, "field 'itemCarImage'", ImageView.class);
    target.itemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'itemCarName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.checkDel = Utils.findRequiredViewAsType(source, R.id.check_del, "field 'checkDel'", CheckBox.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.carPerson = Utils.findRequiredViewAsType(source, R.id.car_person, "field 'carPerson'", TextView.class);
    target.carMerchant = Utils.findRequiredViewAsType(source, R.id.car_merchant, "field 'carMerchant'", TextView.class);
    target.itemGoodCar = Utils.findRequiredViewAsType(source, R.id.item_good_car, "field 'itemGoodCar'", TextView.class);
    target.imgNewCar = Utils.findRequiredViewAsType(source, R.id.car_img_status_grid, "field 'imgNewCar'", ImageView.class);
    target.itemStatusLayout = Utils.findRequiredViewAsType(source, R.id.item_sell_status_list, "field 'itemStatusLayout'", RelativeLayout.class);
    target.itemSellStauts = Utils.findRequiredViewAsType(source, R.id.item_is_sell, "field 'itemSellStauts'", TextView.class);
    target.itemTell = Utils.findRequiredViewAsType(source, R.id.item_layout_tell, "field 'itemTell'", LinearLayout.class);
    // itemLine is kept as a plain View, so no class check is made for it.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a redirect object is installed and PatchProxy reports support for this method key, the
    // call goes to PatchProxy and the clearing below is skipped entirely.
    if (changeQuickRedirect != null&&PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2115, new Class[0], Void.TYPE)){
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2115, new Class[0], Void.TYPE);
      return;}
    ContactRecordAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes any later call hit the check above.
    this.target = null;

    // Nulls every bound field so the holder no longer points at the row's views.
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
    target.itemTell = null;
    target.itemLine = null;
  }
}
