/*
 * Connects the style list's row holder to the views of one inflated row. The constructor looks up
 * six views by id and stores each in a field of the holder. Utils.findRequiredViewAsType throws if
 * a view is missing or of another type, and the quoted field name goes into that error. unbind
 * clears the fields, and it may run only once per binding.
 */
package com.brivivo.app.cheok.common.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CarStyleSelectActivity$CarStylePinnedSectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Handed to the PatchProxy.proxy call in unbind.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
  private CarStyleSelectActivity.CarStylePinnedSectionListAdapter.ViewHolder target;

  @UiThread
  public CarStyleSelectActivity$CarStylePinnedSectionListAdapter$ViewHolder_ViewBinding(CarStyleSelectActivity.CarStylePinnedSectionListAdapter.ViewHolder target, View source) {
    this.target = target;
    target.alpha = Utils.findRequiredViewAsType(source, R.id.alpha, "field 'alpha'", TextView.class);
    target.tvDataShow = Utils.findRequiredViewAsType(source, R.id.tv_data_show, "field 'tvDataShow'", TextView.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    target.mSimpleGridView = Utils.findRequiredViewAsType(source, R.id.grid_style, "field 'mSimpleGridView'", SimpleGridView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_txt_content, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_data_price, "field 'mTextViewPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If PatchProxy reports the call as supported, unbind returns at once without clearing the
    // holder.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 960, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    CarStyleSelectActivity.CarStylePinnedSectionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the check above.
    this.target = null;

    target.alpha = null;
    target.tvDataShow = null;
    target.flData = null;
    target.mSimpleGridView = null;
    target.mLinearLayout = null;
    target.mTextViewPrice = null;
  }
}
