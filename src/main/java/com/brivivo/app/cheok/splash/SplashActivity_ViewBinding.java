/*
 * Connects SplashActivity's three view fields to the views with ids img_splash, time_label and
 * layout_skip, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.brivivo.app.cheok.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each id is looked up under source and cast to the field's type; the quoted field name
    // appears in the error when a view is missing or has the wrong type.
    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    target.layoutSkip = Utils.findRequiredViewAsType(source, R.id.layout_skip, "field 'layoutSkip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is set to null first, so unbind can run only once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.timeLabel = null;
    target.layoutSkip = null;
  }
}
