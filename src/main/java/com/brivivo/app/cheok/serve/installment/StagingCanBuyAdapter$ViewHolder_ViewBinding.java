/*
 * Wires the ten view fields of the adapter's row holder to views found in an inflated row, and
 * later releases them. The constructor looks up each id inside the source view and assigns it to
 * the holder, and unbind drops the holder reference before nulling every field, so one instance
 * can release its holder only once.
 */
package com.brivivo.app.cheok.serve.installment;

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

public class StagingCanBuyAdapter$ViewHolder_ViewBinding implements Unbinder {

	/**
	 * Hook checked by PatchProxy at the top of unbind; when the proxy reports the call as
	 * supported, its result replaces the normal body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Holder being bound; it is set to null by unbind, which is how a second unbind is detected.
	 */
	private StagingCanBuyAdapter.ViewHolder target;

	@UiThread
	public StagingCanBuyAdapter$ViewHolder_ViewBinding(StagingCanBuyAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup searches source by id and casts to the given class, and ButterKnife throws
		// if a view is missing or has the wrong type, using the quoted field name in the message;
		// so the row layout must contain all ten ids.
		target.carImgGrid = Utils.findRequiredViewAsType(source, R.id.car_img_grid, "field 'carImgGrid'", ImageView.class);
		target.carImgStatusGrid = Utils.findRequiredViewAsType(source, R.id.car_img_status_grid, "field 'carImgStatusGrid'", ImageView.class);
		target.itemCarNameGrid = Utils.findRequiredViewAsType(source, R.id.item_car_name_grid, "field 'itemCarNameGrid'", EllipsizingTextView.class);
		target.itemCarDateKmGrid = Utils.findRequiredViewAsType(source, R.id.item_car_date_km_grid, "field 'itemCarDateKmGrid'", TextView.class);
		target.itemCarMoneyGrid = Utils.findRequiredViewAsType(source, R.id.item_car_money_grid, "field 'itemCarMoneyGrid'", TextView.class);
		target.itemSellStatusGrid = Utils.findRequiredViewAsType(source, R.id.item_sell_status_grid, "field 'itemSellStatusGrid'", RelativeLayout.class);
		target.itemCarThemeGrid = Utils.findRequiredViewAsType(source, R.id.item_car_theme_grid, "field 'itemCarThemeGrid'", TextView.class);
		target.itemSellerIdentityGrid = Utils.findRequiredViewAsType(source, R.id.item_seller_identity_grid, "field 'itemSellerIdentityGrid'", TextView.class);
		target.carAdvertGrid = Utils.findRequiredViewAsType(source, R.id.layout_advert_grid, "field 'carAdvertGrid'", LinearLayout.class);
		target.carLikeGrid = Utils.findRequiredViewAsType(source, R.id.layout_car_like_grid, "field 'carLikeGrid'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		// If the redirected handler takes this call, the normal clearing is skipped entirely.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2968, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		StagingCanBuyAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so a repeated call hits the exception above instead of
		// touching a released holder.
		this.target = null;

		target.carImgGrid = null;
		target.carImgStatusGrid = null;
		target.itemCarNameGrid = null;
		target.itemCarDateKmGrid = null;
		target.itemCarMoneyGrid = null;
		target.itemSellStatusGrid = null;
		target.itemCarThemeGrid = null;
		target.itemSellerIdentityGrid = null;
		target.carAdvertGrid = null;
		target.carLikeGrid = null;
	}
}
