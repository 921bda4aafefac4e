/*
 * Connects the views of one refund bank card row to the fields of RefundBankCardAdapter.ViewHolder
 * and later releases them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding" and runs its constructor, which fills the five fields;
 * unbind reverses that once.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RefundBankCardAdapter.ViewHolder target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public RefundBankCardAdapter$ViewHolder_ViewBinding(RefundBankCardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'mBankLogo'", ImageView.class);
        target.mBankNameLabel = Utils.findRequiredViewAsType(source, R.id.bank_name_label, "field 'mBankNameLabel'", TextView.class);
        target.mBankTypeLabel = Utils.findRequiredViewAsType(source, R.id.bank_type_label, "field 'mBankTypeLabel'", TextView.class);
        target.mBankNumberLabel = Utils.findRequiredViewAsType(source, R.id.bank_number_label, "field 'mBankNumberLabel'", TextView.class);
        target.mBankStatusLabel = Utils.findRequiredViewAsType(source, R.id.bank_status_label, "field 'mBankStatusLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
		// A Robust patch that claims this method runs instead of the whole body below.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 138, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        RefundBankCardAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail here rather than silently
        // succeed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBankLogo = null;
        target.mBankNameLabel = null;
        target.mBankTypeLabel = null;
        target.mBankNumberLabel = null;
        target.mBankStatusLabel = null;
    }
}
