/*
 * Looks up WebFragment's web view and loading view by id in the inflated layout and sets them on
 * the fragment. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears both fields again.
 */
package com.brivivo.app.cheok.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.brivivo.app.commonlib.web.SimpleWebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", SimpleWebView.class);
    target.baseLoadingView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'baseLoadingView'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // Unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.baseLoadingView = null;
  }
}
