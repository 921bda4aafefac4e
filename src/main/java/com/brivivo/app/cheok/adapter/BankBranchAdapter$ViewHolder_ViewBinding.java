/*
 * Binds a list row's ViewHolder to its label TextView and later releases that binding. The
 * constructor looks the required view up by id and remembers the holder. Before its body runs,
 * unbind asks PatchProxy whether a replacement is supported, and skips the body if so.
 */
package com.brivivo.app.cheok.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BankBranchAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BankBranchAdapter.ViewHolder target;

    @UiThread
    public BankBranchAdapter$ViewHolder_ViewBinding(BankBranchAdapter.ViewHolder viewHolder, View view) {
        // The holder is kept so that unbind can clear its view field later.
        this.target = viewHolder;
        viewHolder.mBankBranchLabel = Utils.findRequiredViewAsType(view, R.id.bank_branch_label, "field 'mBankBranchLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 110, new Class[0], Void.TYPE).isSupported) {
            BankBranchAdapter.ViewHolder viewHolder = this.target;
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if (viewHolder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            viewHolder.mBankBranchLabel = null;
        }
    }
}
