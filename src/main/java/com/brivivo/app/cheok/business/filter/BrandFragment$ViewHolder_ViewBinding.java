/*
 * Wires the nine views of one brand-list row onto a BrandFragment.ViewHolder and releases them
 * again. The constructor resolves each id against the row's root view, using
 * findRequiredViewAsType for the typed widgets and findRequiredView for the two plain divider
 * views. unbind clears every field and can run only once per binding.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandFragment$ViewHolder_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  
  private BrandFragment.ViewHolder target;

  @UiThread
  public BrandFragment$ViewHolder_ViewBinding(BrandFragment.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is a required one, so a row layout that lacks any of these ids fails here, when
    // the holder is built, rather than later when getView first touches the field.
    target.alpha = Utils.findRequiredViewAsType(source, R.id.alpha, "field 'alpha'", TextView.class);
    target.sdvDataIcon = Utils.findRequiredViewAsType(source, R.id.sdv_data_icon, "field 'sdvDataIcon'", ImageView.class);
    target.tvDataShow = Utils.findRequiredViewAsType(source, R.id.tv_data_show, "field 'tvDataShow'", TextView.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    target.layoutBrandAll = Utils.findRequiredViewAsType(source, R.id.layout_brand_all, "field 'layoutBrandAll'", LinearLayout.class);
    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", LinearLayout.class);
    target.tvDataShowAll = Utils.findRequiredViewAsType(source, R.id.tv_data_show_all, "field 'tvDataShowAll'", TextView.class);
    // Both divider lines are held as plain View because the adapter only switches their
    // visibility.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.footSplitLine = Utils.findRequiredView(source, R.id.foot_split_line, "field 'footSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
        // When the PatchProxy hook reports this call as handled, the method returns here and the
        // holder keeps its views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 507, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BrandFragment.ViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind reaches this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alpha = null;
    target.sdvDataIcon = null;
    target.tvDataShow = null;
    target.flData = null;
    target.layoutBrandAll = null;
    target.layoutBrand = null;
    target.tvDataShowAll = null;
    target.splitLine = null;
    target.footSplitLine = null;
  }
}
