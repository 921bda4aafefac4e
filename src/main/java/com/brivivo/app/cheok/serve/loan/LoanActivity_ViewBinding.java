/*
 * Fills LoanActivity's two view fields with views looked up by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup requires the view to exist with the expected type, so a missing view fails
 * during binding rather than later.
 */
package com.brivivo.app.cheok.serve.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target, View source) {
    this.target = target;

    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.mTitleBar = null;
  }
}
