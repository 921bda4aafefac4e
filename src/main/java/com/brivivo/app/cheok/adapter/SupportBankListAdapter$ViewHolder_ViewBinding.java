/*
 * Binds the logo, title, subtitle and check box of one supported bank row to
 * SupportBankListAdapter.ViewHolder and clears them again. ButterKnife.bind in the holder's
 * constructor runs the constructor here, and unbind drops the references once.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SupportBankListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SupportBankListAdapter.ViewHolder target;
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public SupportBankListAdapter$ViewHolder_ViewBinding(SupportBankListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mItemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'mItemLogo'", ImageView.class);
        target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
        target.mItemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_sub_title, "field 'mItemSubTitle'", TextView.class);
        // The layout's item_check view must be a CheckBox; any other type makes this lookup throw.
        target.mItemCheck = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'mItemCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
		// A Robust patch that claims unbind runs instead of the body below.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 152, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        SupportBankListAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second call throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemLogo = null;
        target.mItemTitle = null;
        target.mItemSubTitle = null;
        target.mItemCheck = null;
    }
}
