/*
 * Fills the eight view fields of GoodLoanListAdapter.ViewHolder from one row view and clears them
 * on unbind. The adapter's ViewHolder constructor reaches this class through ButterKnife.bind, so
 * every row inflated from the list layout gets its fields set here before getView writes any text.
 * Each lookup requires the id to exist in the row and the view to match the field's type, and
 * throws otherwise, naming the field. unbind is offered to Robust's PatchProxy first and can clear
 * the fields only once.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GoodLoanListAdapter$ViewHolder_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;

	private GoodLoanListAdapter.ViewHolder target;

	@UiThread
	public GoodLoanListAdapter$ViewHolder_ViewBinding(GoodLoanListAdapter.ViewHolder target, View source){
		this.target = target;
		// The source is the row view itself, so the ids must belong to that row's layout and not
		// to the list around it.
		target.tvID = Utils.findRequiredViewAsType(source, R.id.txt_contract_id, "field 'tvID'", TextView.class);
		target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.txt_car_info, "field 'tvCarInfo'", TextView.class);
		target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.txt_sign_time, "field 'tvSignTime'", TextView.class);
		target.tvPeriods = Utils.findRequiredViewAsType(source, R.id.txt_periods, "field 'tvPeriods'", TextView.class);
		target.tvPrices = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'tvPrices'", TextView.class);
		target.tvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'tvRepay'", TextView.class);
		target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
		// linRepay is the container whose visibility the adapter toggles to show or hide both
		// repay buttons.
		target.linRepay = Utils.findRequiredViewAsType(source, R.id.item_lin_repay, "field 'linRepay'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind(){
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2826, new Class[0],
		Void.TYPE).isSupported) {
			return;
		}
		GoodLoanListAdapter.ViewHolder target = this.target;
		// A second unbind throws because target was set to null by the first call.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvID = null;
		target.tvCarInfo = null;
		target.tvSignTime = null;
		target.tvPeriods = null;
		target.tvPrices = null;
		target.tvRepay = null;
		target.tvAll = null;
		target.linRepay = null;
	}
}
