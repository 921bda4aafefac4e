/*
 * Binds one province row's name text view and city flow layout to its holder, and clears them
 * again. The constructor looks up both views in the row view by id and checks their types. unbind
 * drops both references and can succeed only once for each binding.
 */
package com.brivivo.app.cheok.serve.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EmissionProvinceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
     */
    private EmissionProvinceAdapter.ViewHolder target;

    @UiThread
    public EmissionProvinceAdapter$ViewHolder_ViewBinding(EmissionProvinceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxtProvinceName = Utils.findRequiredViewAsType(source, R.id.txt_province_name, "field 'mTxtProvinceName'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_city, "field 'mFlowLayout'", FlowLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When a patch is installed through changeQuickRedirect, the patched code handles the call
        // and this body is skipped. The same guard is repeated in other methods below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The holder is read into a local before the field is nulled, so its view fields can still
        // be cleared afterwards.
        EmissionProvinceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtProvinceName = null;
        target.mFlowLayout = null;
    }
    }
