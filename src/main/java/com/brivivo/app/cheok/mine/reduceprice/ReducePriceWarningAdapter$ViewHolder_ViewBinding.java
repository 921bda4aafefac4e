/*
 * Wires the adapter's row holder to the widgets of one inflated row and later releases them. The
 * constructor finds each widget by resource id inside the row view and stores it in the matching
 * holder field. unbind clears those fields and the stored holder. An instance is created when the
 * holder's constructor calls ButterKnife.bind, and unbind may run only once per instance.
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

public class ReducePriceWarningAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null so that a second unbind can be detected.
   */
  private ReducePriceWarningAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads the view tree of source, which must be a row
   * inflated from the item layout.
   */
  @UiThread
  public ReducePriceWarningAdapter$ViewHolder_ViewBinding(ReducePriceWarningAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class. The quoted
    // field name only feeds that error message.
    target.mTxtPadding = Utils.findRequiredViewAsType(source, R.id.txt_padding, "field 'mTxtPadding'", TextView.class);
    target.mTxtAddTime = Utils.findRequiredViewAsType(source, R.id.txt_add_time, "field 'mTxtAddTime'", TextView.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
    target.mDeleteCheckBox = Utils.findRequiredViewAsType(source, R.id.delete_check_box, "field 'mDeleteCheckBox'", CheckBox.class);
    target.mIvCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'mIvCarImage'", ImageView.class);
    target.mRlStatusAboutImageShadow = Utils.findRequiredViewAsType(source, R.id.rl_status_about_image_shadow, "field 'mRlStatusAboutImageShadow'", RelativeLayout.class);
    target.mTxtItemCarName = Utils.findRequiredViewAsType(source, R.id.txt_item_car_name, "field 'mTxtItemCarName'", TextView.class);
    target.mTxtItemCarDateKm = Utils.findRequiredViewAsType(source, R.id.txt_item_car_date_km, "field 'mTxtItemCarDateKm'", TextView.class);
    target.mTxtItemCarMoneyTop = Utils.findRequiredViewAsType(source, R.id.item_car_money_top, "field 'mTxtItemCarMoneyTop'", TextView.class);
    target.mItemCarMoneyBottom = Utils.findRequiredViewAsType(source, R.id.item_car_money_bottom, "field 'mItemCarMoneyBottom'", TextView.class);
    target.mRlMobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    target.mRlCheckBox = Utils.findRequiredViewAsType(source, R.id.rl_check_box, "field 'mRlCheckBox'", RelativeLayout.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mTxtMobile'", TextView.class);
    target.mTxtBargain = Utils.findRequiredViewAsType(source, R.id.txt_bargain, "field 'mTxtBargain'", TextView.class);
    target.txtStatusAboutShadow = Utils.findRequiredViewAsType(source, R.id.txt_status_about_shadow, "field 'txtStatusAboutShadow'", TextView.class);
    target.mTvWhiteConnext = Utils.findRequiredViewAsType(source, R.id.tv_white_connext, "field 'mTvWhiteConnext'", TextView.class);
    target.mRlBargain = Utils.findRequiredViewAsType(source, R.id.rl_bargain, "field 'mRlBargain'", RelativeLayout.class);
    target.mTxtBargained = Utils.findRequiredViewAsType(source, R.id.txt_bargained, "field 'mTxtBargained'", TextView.class);
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
  }

  /**
   * Marked CallSuper so that an overriding subclass still clears these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReducePriceWarningAdapter.ViewHolder target = this.target;
    // Calling unbind again after the target was cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the holder before nulling the fields.
    this.target = null;

    // After this the holder no longer points at any row widget, so the adapter must not bind that
    // holder again.
    target.mTxtPadding = null;
    target.mTxtAddTime = null;
    target.mTxtStatus = null;
    target.mDeleteCheckBox = null;
    target.mIvCarImage = null;
    target.mRlStatusAboutImageShadow = null;
    target.mTxtItemCarName = null;
    target.mTxtItemCarDateKm = null;
    target.mTxtItemCarMoneyTop = null;
    target.mItemCarMoneyBottom = null;
    target.mRlMobile = null;
    target.mRlCheckBox = null;
    target.mTxtMobile = null;
    target.mTxtBargain = null;
    target.txtStatusAboutShadow = null;
    target.mTvWhiteConnext = null;
    target.mRlBargain = null;
    target.mTxtBargained = null;
    target.mLlSelect = null;
  }
}
