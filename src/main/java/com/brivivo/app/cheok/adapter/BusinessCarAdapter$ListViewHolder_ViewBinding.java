/*
 * Looks up each view of a car-list row by resource id and stores it in the matching field of a
 * BusinessCarAdapter.ListViewHolder, then clears those fields again on unbind. The constructor
 * runs first and fills all twenty fields from the row's root view. unbind then drops the held
 * target and nulls every field. A second unbind call throws, because the held target is already
 * null.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BusinessCarAdapter$ListViewHolder_ViewBinding implements Unbinder {
  /**
   * Static hook read by PatchProxy in unbind; when a patch sets it, the patch can take over
   * unbind's body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The holder whose fields get filled; it is set in the constructor and nulled by unbind, which
   * uses that null to spot a repeated call.
   */
  private BusinessCarAdapter.ListViewHolder target;

  @UiThread
  public BusinessCarAdapter$ListViewHolder_ViewBinding(BusinessCarAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the quoted field, when the id is
    // missing from source or the view has another class. A layout lacking any of these ids
    // therefore fails when the row is created.
    target.carImgList = Utils.findRequiredViewAsType(source, R.id.car_img_list, "field 'carImgList'", ImageView.class);
    target.carImgStatusList = Utils.findRequiredViewAsType(source, R.id.car_img_status_list, "field 'carImgStatusList'", ImageView.class);
    target.itemCarNameList = Utils.findRequiredViewAsType(source, R.id.item_car_name_list, "field 'itemCarNameList'", TextView.class);
    target.itemCarDateKmList = Utils.findRequiredViewAsType(source, R.id.item_car_date_km_list, "field 'itemCarDateKmList'", TextView.class);
    target.itemCarMoneyList = Utils.findRequiredViewAsType(source, R.id.item_car_money_list, "field 'itemCarMoneyList'", TextView.class);
    target.layoutCarLikeList = Utils.findRequiredViewAsType(source, R.id.layout_car_like_list, "field 'layoutCarLikeList'", LinearLayout.class);
    target.layoutCarInfoList = Utils.findRequiredViewAsType(source, R.id.layout_car_info_list, "field 'layoutCarInfoList'", LinearLayout.class);
    target.layoutParentList = Utils.findRequiredViewAsType(source, R.id.layout_parent_list, "field 'layoutParentList'", LinearLayout.class);
    target.itemSellStatusList = Utils.findRequiredViewAsType(source, R.id.item_sell_status_list, "field 'itemSellStatusList'", RelativeLayout.class);
    target.layoutAdvertList = Utils.findRequiredViewAsType(source, R.id.layout_advert_list, "field 'layoutAdvertList'", LinearLayout.class);
    target.itemAdvertImgList = Utils.findRequiredViewAsType(source, R.id.item_advert_img_list, "field 'itemAdvertImgList'", ImageView.class);
    target.llNoDataLeaveIntention = Utils.findRequiredViewAsType(source, R.id.ll_no_data_leave_intention, "field 'llNoDataLeaveIntention'", LinearLayout.class);
    target.txtCityLabel = Utils.findRequiredViewAsType(source, R.id.txt_city_label, "field 'txtCityLabel'", TextView.class);
    target.llCityTable = Utils.findRequiredViewAsType(source, R.id.ll_city_table, "field 'llCityTable'", LinearLayout.class);
    target.txtCarLike = Utils.findRequiredViewAsType(source, R.id.txt_car_like, "field 'txtCarLike'", TextView.class);
    target.btnLeaveIntention = Utils.findRequiredViewAsType(source, R.id.btn_leave_intention, "field 'btnLeaveIntention'", Button.class);
    target.itemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'itemCoupon'", TextView.class);
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.ly_label_view, "field 'mLabelView'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    // mBottomView is held as a plain View, so only its presence is checked and no cast is made.
    target.mBottomView = Utils.findRequiredView(source, R.id.item_bottom_view, "field 'mBottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // When an installed patch reports that it handled this call, its work stands and the clearing
    // below is skipped.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 123, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BusinessCarAdapter.ListViewHolder target = this.target;
    // Copying to a local and nulling this.target before the clearing means a repeated unbind lands
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views, so the holder must not
    // touch them after unbind.
    target.carImgList = null;
    target.carImgStatusList = null;
    target.itemCarNameList = null;
    target.itemCarDateKmList = null;
    target.itemCarMoneyList = null;
    target.layoutCarLikeList = null;
    target.layoutCarInfoList = null;
    target.layoutParentList = null;
    target.itemSellStatusList = null;
    target.layoutAdvertList = null;
    target.itemAdvertImgList = null;
    target.llNoDataLeaveIntention = null;
    target.txtCityLabel = null;
    target.llCityTable = null;
    target.txtCarLike = null;
    target.btnLeaveIntention = null;
    target.itemCoupon = null;
    target.mLabelView = null;
    target.mFlowLayout = null;
    target.mBottomView = null;
  }
}
