/*
 * Converts between density-independent pixels and physical pixels using the display density, which
 * is cached in a static field on first use. A patch proxy can supply the result before the local
 * calculation runs.
 */
package com.brivivo.timepick.lib;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DensityUtil {

	private static float scale;
	public static ChangeQuickRedirect changeQuickRedirect;

	public static int dip2px(Context context, float dipValue) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, 4834,
				new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}

		// Zero means the density has not been read yet, so it is read from the first context
		// passed and reused on every later call.
		if (scale == 0){
			scale = context.getResources().getDisplayMetrics().density;
		}
		// Adding 0.5 before truncating rounds non-negative values to the nearest integer: 10dp at
		// density 2.75 gives 27.5 + 0.5, which becomes 28.
		return (int) (dipValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 4835,
				new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}

		if (scale == 0) {
			scale = context.getResources().getDisplayMetrics().density;
		}
		return (int) (pxValue / scale + 0.5f);
	}
}
