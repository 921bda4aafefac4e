/*
 * Connects PriceFragment to its inflated layout: the constructor looks up each required view,
 * casts it and stores it in the fragment's fields, and attaches click listeners that call
 * OnClickListener and onViewClicked. unbind reverses this once, nulling the fields and detaching
 * both listeners.
 */
package com.brivivo.app.cheok.business.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.RangeSeekBarView;
import com.brivivo.app.cheok.common.view.SimpleGridView;

public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  private View layoutPutAwayView;

  private View btnConfirmView;

  @UiThread
  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sort_list_view, "field 'sortListView'", SimpleGridView.class);
    View view;
    // Required lookups fail with an exception naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.layout_put_away, "field 'layoutPutAway' and method 'OnClickListener'");
    target.layoutPutAway = Utils.castView(view, R.id.layout_put_away, "field 'layoutPutAway'", LinearLayout.class);
    layoutPutAwayView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    target.etPriceMin = Utils.findRequiredViewAsType(source, R.id.et_price_min, "field 'etPriceMin'", EditText.class);
    target.etPriceMax = Utils.findRequiredViewAsType(source, R.id.et_price_max, "field 'etPriceMax'", EditText.class);
    target.btnPriceOk = Utils.findRequiredViewAsType(source, R.id.btn_price_ok, "field 'btnPriceOk'", Button.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.mTxtCarPrice = Utils.findRequiredViewAsType(source, R.id.txt_car_price, "field 'mTxtCarPrice'", TextView.class);
    target.mSeekbarCarPrice = Utils.findRequiredViewAsType(source, R.id.seekbar_car_price, "field 'mSeekbarCarPrice'", RangeSeekBarView.class);
    // btn_confirm has no field in the fragment, so only its view is kept here, for detaching its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.sortListView = null;
    target.layoutPutAway = null;
    target.etPriceMin = null;
    target.etPriceMax = null;
    target.btnPriceOk = null;
    target.priceLayout = null;
    target.mTxtCarPrice = null;
    target.mSeekbarCarPrice = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after its view
    // is destroyed.
    layoutPutAwayView.setOnClickListener(null);
    layoutPutAwayView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
