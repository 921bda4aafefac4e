/*
 * Connects the view fields of a BargainAdapter.ViewHolder to the child views of one inflated row,
 * and later detaches them. The constructor looks up each child by id, checks it against the
 * expected widget class and stores it in the holder. unbind reverses this: it drops the holder
 * reference and nulls every field. The holder's fields stay valid from construction until unbind,
 * and a binding can be unbound only once.
 */
package com.brivivo.app.cheok.mine.reduceprice;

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

public class BargainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Static hook that PatchProxy.proxy checks at the start of unbind; one value is shared by all
   * instances of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private BargainAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row lacks the id or the view has
   * another type, so the row layout must contain all fifteen ids.
   */
  @UiThread
  public BargainAdapter$ViewHolder_ViewBinding(BargainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtPadding = Utils.findRequiredViewAsType(source, R.id.txt_padding, "field 'mTxtPadding'", TextView.class);
    target.mTxtBargainTime = Utils.findRequiredViewAsType(source, R.id.txt_bargain_time, "field 'mTxtBargainTime'", TextView.class);
    target.mLlAboutAddtime = Utils.findRequiredViewAsType(source, R.id.ll_about_addtime, "field 'mLlAboutAddtime'", LinearLayout.class);
    target.mDeleteCheckBox = Utils.findRequiredViewAsType(source, R.id.delete_check_box, "field 'mDeleteCheckBox'", CheckBox.class);
    target.mRlCheckBox = Utils.findRequiredViewAsType(source, R.id.rl_check_box, "field 'mRlCheckBox'", RelativeLayout.class);
    target.mIvCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'mIvCarImage'", ImageView.class);
    target.mTxtItemCarName = Utils.findRequiredViewAsType(source, R.id.txt_item_car_name, "field 'mTxtItemCarName'", TextView.class);
    target.mTxtItemCarDateKm = Utils.findRequiredViewAsType(source, R.id.txt_item_car_date_km, "field 'mTxtItemCarDateKm'", TextView.class);
    target.mTxtSellerBid = Utils.findRequiredViewAsType(source, R.id.txt_seller_bid, "field 'mTxtSellerBid'", TextView.class);
    target.mTxtMyBid = Utils.findRequiredViewAsType(source, R.id.txt_my_bid, "field 'mTxtMyBid'", TextView.class);
    target.mRlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mTxtMobile'", TextView.class);
    target.mRlStatusAboutImageShadow = Utils.findRequiredViewAsType(source, R.id.rl_status_about_image_shadow, "field 'mRlStatusAboutImageShadow'", RelativeLayout.class);
    target.txtStatusAboutShadow = Utils.findRequiredViewAsType(source, R.id.txt_status_about_shadow, "field 'txtStatusAboutShadow'", TextView.class);
    target.mTvWhiteConnext = Utils.findRequiredViewAsType(source, R.id.tv_white_connext, "field 'mTvWhiteConnext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the patch proxy reports the call as handled, unbind returns before any field is cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2132, new Class[0], Void.TYPE).isSupported) return;
    BargainAdapter.ViewHolder target = this.target;
    // On a second call target is already null, so the method throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the holder no longer keeps the row's views reachable.
    target.mTxtPadding = null;
    target.mTxtBargainTime = null;
    target.mLlAboutAddtime = null;
    target.mDeleteCheckBox = null;
    target.mRlCheckBox = null;
    target.mIvCarImage = null;
    target.mTxtItemCarName = null;
    target.mTxtItemCarDateKm = null;
    target.mTxtSellerBid = null;
    target.mTxtMyBid = null;
    target.mRlMobile = null;
    target.mTxtMobile = null;
    target.mRlStatusAboutImageShadow = null;
    target.txtStatusAboutShadow = null;
    target.mTvWhiteConnext = null;
  }
}
