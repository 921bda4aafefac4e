/*
 * Butter Knife view binding for GuideActivity. It looks up the pager, the dot row and the colour
 * view under a root view and assigns them to the activity's fields. It also wires the skip view's
 * click to onClick through a DebouncingOnClickListener. unbind clears these fields and the
 * listener, and a second call throws.
 */
package com.brivivo.app.cheok.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.ColorAnimationView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131297097;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.mCricle = Utils.findRequiredViewAsType(source, R.id.cricle, "field 'mCricle'", LinearLayout.class);
    target.colorAnimationView = Utils.findRequiredViewAsType(source, R.id.colorAnimationView, "field 'colorAnimationView'", ColorAnimationView.class);
    // Only the View is kept, because the skip view needs a click listener but no field in the
    // activity.
    view2131297097 = Utils.findRequiredView(source, R.id.tiaoguo, "method 'onClick'");
    view2131297097.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // The target is cleared first, so any later call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.mCricle = null;
    target.colorAnimationView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
  }
}
