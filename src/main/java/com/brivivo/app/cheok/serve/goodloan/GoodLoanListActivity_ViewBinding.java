/*
 * Connects GoodLoanListActivity's three view fields to views under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup throws if the id is absent or the view has another type, naming the field in the message.
 * unbind can succeed only once per binding.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GoodLoanListActivity_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;

	private GoodLoanListActivity target;

	@UiThread
	public GoodLoanListActivity_ViewBinding(GoodLoanListActivity target){
		// Delegates with the whole window as the root, so the activity's content must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GoodLoanListActivity_ViewBinding(GoodLoanListActivity target, View source){
		this.target = target;
		target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
		target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
	}

	@CallSuper
	@Override
	public void unbind(){
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2819, new Class[0],
		Void.TYPE).isSupported) {
			return;
		}
		GoodLoanListActivity target = this.target;
		// A second unbind finds target already nulled and throws, so double clearing is reported
		// rather than ignored.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropped before the fields are cleared, so this binding no longer holds the activity.
		this.target = null;

		target.mViewTitleBar = null;
		target.mTabLayout = null;
		target.mViewPage = null;
	}
}
