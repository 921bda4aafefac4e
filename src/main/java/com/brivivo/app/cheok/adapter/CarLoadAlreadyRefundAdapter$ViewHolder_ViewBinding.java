/*
 * Looks up each child view of a refund-list row by id and stores it into the fields of
 * CarLoadAlreadyRefundAdapter.ViewHolder, then clears those fields again on request. The
 * constructor fills all nine fields from the given row view. unbind nulls them, so a holder is
 * bound once and unbound at most once; a second unbind throws IllegalStateException.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarLoadAlreadyRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook read by PatchProxy.proxy; while it is null, unbind runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until the first unbind; the null value is what marks the bindings
     * as already cleared.
     */
    private CarLoadAlreadyRefundAdapter.ViewHolder target;

    @UiThread
    public CarLoadAlreadyRefundAdapter$ViewHolder_ViewBinding(CarLoadAlreadyRefundAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, and the quoted field name appears in that error. A layout that drops
        // any of these ids therefore fails as soon as the row is created.
        target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        target.mTxtOverdue = Utils.findRequiredViewAsType(source, R.id.txt_overdue, "field 'mTxtOverdue'", TextView.class);
        target.mTxtRefundStatus = Utils.findRequiredViewAsType(source, R.id.txt_refund_status, "field 'mTxtRefundStatus'", TextView.class);
        target.mTxtRefundMoney = Utils.findRequiredViewAsType(source, R.id.txt_refund_money, "field 'mTxtRefundMoney'", TextView.class);
        target.mTxtRefundDay = Utils.findRequiredViewAsType(source, R.id.txt_refund_day, "field 'mTxtRefundDay'", TextView.class);
        target.mTxtRefundDayMsg = Utils.findRequiredViewAsType(source, R.id.txt_refund_day_msg, "field 'mTxtRefundDayMsg'", TextView.class);
        target.mTxtRefundCar = Utils.findRequiredViewAsType(source, R.id.txt_refund_car, "field 'mTxtRefundCar'", TextView.class);
        target.mTxtRefundNumber = Utils.findRequiredViewAsType(source, R.id.txt_refund_number, "field 'mTxtRefundNumber'", TextView.class);
        target.mTxtRefundOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_refund_order_number, "field 'mTxtRefundOrderNumber'", TextView.class);
    }
    @CallSuper
    @Override
    public void unbind() {
      // If an installed patch supports unbind, the patch runs instead and the rest of this body is
      // skipped.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 128, new Class[0], Void.TYPE).isSupported) {return;}
      CarLoadAlreadyRefundAdapter.ViewHolder target = this.target;
      if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call reaches the exception above.
        this.target = null;

        // Dropping these references means the holder no longer keeps the row's views reachable
        // through this binding.
        target.mBtnCheck = null;
        target.mTxtOverdue = null;
        target.mTxtRefundStatus = null;
        target.mTxtRefundMoney = null;
        target.mTxtRefundDay = null;
        target.mTxtRefundDayMsg = null;
        target.mTxtRefundCar = null;
        target.mTxtRefundNumber = null;
        target.mTxtRefundOrderNumber = null;
    }
}
