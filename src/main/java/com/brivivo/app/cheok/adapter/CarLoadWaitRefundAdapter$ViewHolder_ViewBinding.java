/*
 * Resolves the fourteen child views of a wait-refund row by id into
 * CarLoadWaitRefundAdapter.ViewHolder, and releases them on unbind. The constructor needs a row
 * view that contains every id. unbind drops the holder reference and nulls all fourteen fields,
 * and a second call throws IllegalStateException because the reference is already gone.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarLoadWaitRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook read by PatchProxy.proxy; while it is null, unbind runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the constructor and nulled by the first unbind; that null is what the repeat-call
     * check looks for.
     */
    private CarLoadWaitRefundAdapter.ViewHolder target;

    @UiThread
    public CarLoadWaitRefundAdapter$ViewHolder_ViewBinding(CarLoadWaitRefundAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view has another class, and
        // the quoted field name appears in that message. Besides the views the already-refund
        // binding uses, this one also binds layout_parent, txt_hkr, txt_clxx, txt_dqqs and
        // txt_ddbh.
        target.mLayoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mLayoutParent'", LinearLayout.class);
        target.mTxtOverdue = Utils.findRequiredViewAsType(source, R.id.txt_overdue, "field 'mTxtOverdue'", TextView.class);
        target.mTxtRefundStatus = Utils.findRequiredViewAsType(source, R.id.txt_refund_status, "field 'mTxtRefundStatus'", TextView.class);
        target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
        target.mTxtRefundMoney = Utils.findRequiredViewAsType(source, R.id.txt_refund_money, "field 'mTxtRefundMoney'", TextView.class);
        target.mTxtRefundDay = Utils.findRequiredViewAsType(source, R.id.txt_refund_day, "field 'mTxtRefundDay'", TextView.class);
        target.mTxtRefundDayMsg = Utils.findRequiredViewAsType(source, R.id.txt_refund_day_msg, "field 'mTxtRefundDayMsg'", TextView.class);
        target.mTxtRefundCar = Utils.findRequiredViewAsType(source, R.id.txt_refund_car, "field 'mTxtRefundCar'", TextView.class);
        target.mTxtRefundNumber = Utils.findRequiredViewAsType(source, R.id.txt_refund_number, "field 'mTxtRefundNumber'", TextView.class);
        target.mTxtRefundOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_refund_order_number, "field 'mTxtRefundOrderNumber'", TextView.class);
        target.mTxtHkr = Utils.findRequiredViewAsType(source, R.id.txt_hkr, "field 'mTxtHkr'", TextView.class);
        target.mTxtClxx = Utils.findRequiredViewAsType(source, R.id.txt_clxx, "field 'mTxtClxx'", TextView.class);
        target.mTxtDqqs = Utils.findRequiredViewAsType(source, R.id.txt_dqqs, "field 'mTxtDqqs'", TextView.class);
        target.mTxtDdbh = Utils.findRequiredViewAsType(source, R.id.txt_ddbh, "field 'mTxtDdbh'", TextView.class);
    }
    @CallSuper
    @Override
    public void unbind() {
      // If an installed patch supports unbind, the patch runs instead and the rest of the body is
      // skipped.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133, new Class[0], Void.TYPE).isSupported) {return;}
      CarLoadWaitRefundAdapter.ViewHolder target = this.target;
      if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeat call is caught by the check above.
        this.target = null;

        // Every field set in the constructor is cleared here, so adding a binding there means
        // adding its null here.
        target.mLayoutParent = null;
        target.mTxtOverdue = null;
        target.mTxtRefundStatus = null;
        target.mBtnCheck = null;
        target.mTxtRefundMoney = null;
        target.mTxtRefundDay = null;
        target.mTxtRefundDayMsg = null;
        target.mTxtRefundCar = null;
        target.mTxtRefundNumber = null;
        target.mTxtRefundOrderNumber = null;
        target.mTxtHkr = null;
        target.mTxtClxx = null;
        target.mTxtDqqs = null;
        target.mTxtDdbh = null;
    }
}
