/*
 * Configures a WebView at construction with JavaScript, DOM storage, app cache, geolocation and
 * pinch zoom, sends download links to an outside viewer, and exposes one JavaScript bridge object.
 * Scroll changes go to an optional listener. Touch moves decide whether the parent may take the
 * gesture, based on total horizontal versus vertical travel since the last press. Every method
 * first calls PatchProxy.proxy, and when its isSupported flag is true it returns that result and
 * skips its own body.
 */
package com.brivivo.app.commonlib.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 基于系统内置WebView的封装
 */
public class SimpleWebView extends WebView {
	public static ChangeQuickRedirect changeQuickRedirect;
	private WebViewChangeListener webViewChangeListener;
	/**
	 * Running totals of absolute finger travel on each axis since ACTION_DOWN, plus the last
	 * coordinates used to measure each step.
	 */
	private float xDistance, yDistance, xLast, yLast;
	private boolean isSlideLeft = false;

	public SimpleWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SimpleWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SimpleWebView(Context context) {
		super(context);
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4788, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		WebSettings settings = getSettings();
		settings.setAppCacheEnabled(true);
		WebViewCompatUtils.enableJavaScriptForWebView(getContext(), settings);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setBuiltInZoomControls(true); // 显示放大缩小 controler
		settings.setDisplayZoomControls(false); // 隐藏缩放按钮
		settings.setTextZoom(100);
		settings.setAllowFileAccess(true);
		// File URLs can still be loaded, but on Jelly Bean and later, where these settings exist,
		// scripts in file pages get no access to other files or origins.
		if (Utils.hasJellyBean()) {
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
		}
		settings.setDomStorageEnabled(true);
		settings.setAppCacheEnabled(true);
		// The limit is 8 * 1024 * 1024 = 8,388,608 bytes, and the path is the app's private cache
		// directory, built from its package name.
		settings.setAppCacheMaxSize(8 * 1024 * 1024); // 最大缓存
		settings.setAppCachePath("/data/data/" + getContext().getPackageName() + "/cache"); // 缓存路径
		settings.setAllowFileAccess(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		if (Build.VERSION.SDK_INT >= 18) {
			settings.setUseWideViewPort(true); // 这个属性应该是开启自适应
		}
		if (Utils.hasLollipop()) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		setDownloadListener(new MyWebViewDownLoadListener());
		// Below API 17 these three names are removed from the objects the page's JavaScript can
		// reach; newer releases skip the calls.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			removeJavascriptInterface("searchBoxJavaBridge_");
			removeJavascriptInterface("accessibility");
			removeJavascriptInterface("accessibilityTraversal");
		}
	}

	private class MyWebViewDownLoadListener implements DownloadListener {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLen) {
			if (PatchProxy.proxy(
					new Object[] { url, userAgent, contentDisposition, mimetype, new Long(contentLen) }, this,
					changeQuickRedirect, false, 4793,
					new Class[] { String.class, String.class, String.class, String.class, Long.TYPE }, Void.TYPE)
					.isSupported) {
				return;
			}
			// Hands the download URL to whatever activity handles a VIEW intent. NEW_TASK is
			// needed because the view's context need not be an Activity. If nothing handles the
			// intent, the download is only logged.
			Intent i = new Intent("android.intent.action.VIEW");
			i.setData(Uri.parse(url));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				getContext().startActivity(i);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void addJsInterface(Object webAppInterface) {
		if (PatchProxy.proxy(new Object[] { webAppInterface }, this, changeQuickRedirect, false, 4789,
				new Class[] { Object.class }, Void.TYPE).isSupported) {
			return;
		}
		// Uses the same name as WebBuildUtil.WEB_BRIDGE_NAME, so the script built there finds the
		// object already defined and leaves it in place.
		addJavascriptInterface(webAppInterface, "WebViewJavascriptBridge");
	}

	@Override
	public void onScrollChanged(int left, int top, int oldleft, int oldtop) {
		if (PatchProxy.proxy(new Object[] { new Integer(left), new Integer(top), new Integer(oldleft),
				new Integer(oldtop) }, this, changeQuickRedirect, false, 4790,
				new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		super.onScrollChanged(left, top, oldleft, oldtop);
		if (webViewChangeListener != null) {
			webViewChangeListener.onScrollChanged(SimpleWebView.this, left, top, oldleft, oldtop);
		}
	}

	public void setScrollChangeListener(WebViewChangeListener listener) {
		this.webViewChangeListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { ev }, this, changeQuickRedirect, false, 4791,
				new Class[] { MotionEvent.class }, Boolean.TYPE);
		if (proxyResult.isSupported) {
			return ((Boolean) proxyResult.result).booleanValue();

		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				yDistance = xDistance = 0f;
				xLast = ev.getX();
				yLast = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				final float curX = ev.getX();
				final float curY = ev.getY();
				// Totals only grow within a gesture: moves of (5, 2) then (4, 3) pixels give
				// xDistance 9 and yDistance 5, so the parent is told not to intercept.
				xDistance += Math.abs(curX - xLast);
				yDistance += Math.abs(curY - yLast);
				xLast = curX;
				yLast = curY;
				if (!isSlideLeft) {
					if (xDistance > yDistance) {
						getParent().requestDisallowInterceptTouchEvent(true);
					} else {
						getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
				break;
		}
		// The super result keeps normal WebView scrolling and clicks; this method only changes the
		// parent's intercept flag.
		return super.onTouchEvent(ev);
	}

	public void setSlideLeft(boolean flag) {
		isSlideLeft = flag;
	}

	@Override
	public void destroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4792, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		// Cleared first so that no scroll callbacks during teardown reach the old listener.
		setScrollChangeListener(null);
		// Blanking and stopping the page and turning off JavaScript come before history and
		// children are cleared and the view is released; any Throwable is swallowed, so destroy
		// never throws.
		try {
			loadUrl("about:blank");
			stopLoading();
			getSettings().setJavaScriptEnabled(false);
			clearHistory();
			clearView();
			removeAllViews();
			super.destroy();
		} catch (Throwable mE) {

		}

	}

	public interface WebViewChangeListener {
		void onScrollChanged(SimpleWebView webView, int left, int top, int oldleft, int oldtop);
	}
}
