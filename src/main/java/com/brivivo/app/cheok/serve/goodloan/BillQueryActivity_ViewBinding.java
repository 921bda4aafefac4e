/*
 * Connects a BillQueryActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's bound fields, and sends clicks on the query button and on the code
 * link to the activity's onClick, which tells them apart by view id. unbind nulls those seven
 * fields, detaches both listeners, and throws if called a second time.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BillQueryActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private BillQueryActivity target;

  /**
   * This view and the one below are kept apart from the activity's fields so unbind can detach
   * their listeners after nulling those fields.
   */
  private View btnQueryClickView;

  private View getValidCodeClickView;

  @UiThread
  public BillQueryActivity_ViewBinding(BillQueryActivity target) {
    // The decor view is the search root, so each id must be found within the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillQueryActivity_ViewBinding(final BillQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'tvName'", EditText.class);
    target.tvCarID = Utils.findRequiredViewAsType(source, R.id.txt_good_carid, "field 'tvCarID'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.txt_good_cod, "field 'tvCode'", EditText.class);
    // The query button is found once and used as both the field and the click source.
    View view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so rapid
    // taps send one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2791, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mTitleBar'", TitleBar.class);
    // The local view is reused for the code link; the first view is already saved in
    // btnQueryClickView.
    view = Utils.findRequiredView(source, R.id.txt_get_valid_code, "field 'tvGetValidCode' and method 'onClick'");
    target.tvGetValidCode = Utils.castView(view, R.id.txt_get_valid_code, "field 'tvGetValidCode'", TextView.class);
    getValidCodeClickView = view;
    // Shares the activity's onClick with the query button, so a second debounced listener covers
    // the code link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2792, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2790, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    BillQueryActivity target = this.target;
    // Calling unbind twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvName = null;
    target.tvCarID = null;
    target.tvCode = null;
    target.btnQuery = null;
    target.mTitleBar = null;
    target.tvGetValidCode = null;

    // Removing both listeners drops their references to the activity held through these views.
    btnQueryClickView.setOnClickListener(null);
    btnQueryClickView = null;
    getValidCodeClickView.setOnClickListener(null);
    getValidCodeClickView = null;
  }
}
