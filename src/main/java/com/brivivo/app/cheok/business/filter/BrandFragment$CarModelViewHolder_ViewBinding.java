/*
 * Binds the three views of one hot-brand grid cell onto a CarModelViewHolder and releases them
 * again. The constructor looks each view up by id in the cell's root view and stores it on the
 * holder, and unbind nulls those fields.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrandFragment$CarModelViewHolder_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
  
  private BrandFragment.CarModelViewHolder target;

  @UiThread
  public BrandFragment$CarModelViewHolder_ViewBinding(BrandFragment.CarModelViewHolder target, View source) {
    this.target = target;

    target.imgHotCar = Utils.findRequiredViewAsType(source, R.id.img_hot_car, "field 'imgHotCar'", ImageView.class);
    target.txtHotCar = Utils.findRequiredViewAsType(source, R.id.txt_hot_car, "field 'txtHotCar'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
        // When the PatchProxy hook reports this call as handled, it returns here and none of the
        // clearing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 502, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BrandFragment.CarModelViewHolder target = this.target;
    // The binding's own reference is nulled before the holder fields, so a second unbind finds
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotCar = null;
    target.txtHotCar = null;
    target.itemLayout = null;
  }
}
