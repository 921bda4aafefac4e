/*
 * Converts between dp, sp and pixels using the context's display metrics, and reads screen size,
 * status and navigation bar heights, orientation and the full-screen window flag. Every static
 * method first passes its arguments to PatchProxy.proxy with the shared changeQuickRedirect field.
 * When the proxy's isSupported is set, the method returns the proxy's result and skips its own
 * body. Screen width and height are read from the default display once and then kept in static
 * fields. getNavigationBarHeight depends on hasNavBar, and the other methods stand alone.
 */
package com.brivivo.app.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 尺寸转化及其他与手机有关工具类
 */
public class DensityUtils {
    /**
     * PatchProxy.proxy consults this at the start of every method here; a result with isSupported
     * set is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached height in pixels; 0 means not yet read, so a display reporting 0 is queried again on
     * the next call.
     */
    private static int screenHeight;
    private static int screenWidth;

    /**
     * Throwing here means even reflective construction fails, so the class is used only through
     * its static methods.
     */
    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转换成px
     */
    public static int dp2px(Context context, float dpVal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(dpVal)}, null, changeQuickRedirect, true, 4235, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dpVal times density, truncated
        // by the int cast: 10dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(1, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转换成px
     */
    public static int sp2px(Context context, float spVal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(spVal)}, null, changeQuickRedirect, true, 4236, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Unit 2 is COMPLEX_UNIT_SP, scaled by scaledDensity, which follows the user's font-size
        // setting; the cast truncates as in dp2px.
        return (int) TypedValue.applyDimension(2, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * px转换成dp
     */
    public static float px2dp(Context context, float pxVal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(pxVal)}, null, changeQuickRedirect, true, 4237, new Class[]{Context.class, Float.TYPE}, Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        // Inverse of dp2px without rounding: 27px at density 2.75 gives about 9.82dp, not the
        // original 10.
        return pxVal / context.getResources().getDisplayMetrics().density;
    }

    /**
     * px转换成sp
     */
    public static float px2sp(Context context, float pxVal) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(pxVal)}, null, changeQuickRedirect, true, 4238, new Class[]{Context.class, Float.TYPE}, Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        // Divides by scaledDensity, so the result changes with the user's font scale just as sp2px
        // does.
        return pxVal / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4239, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Once a nonzero value is cached, later calls return it regardless of the context passed
        // or of later rotation, since getSize reports the size for the rotation at the time of the
        // first read.
        if (screenHeight == 0) {
            // "window" is Context.WINDOW_SERVICE.
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4240, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Same caching as getScreenHeight, in its own field, so width and height may be captured
        // by different first calls.
        if (screenWidth == 0) {
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        }
        return screenWidth;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4241, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Stays 0 when any step of the reflective lookup or the resource read throws; the
        // exception is printed, not rethrown.
        int statusBarHeight = 0;
        try {
            // The resource id comes from the platform's internal R.dimen class by reflection, and
            // the field value is converted through its string form to an int id.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            // getDimensionPixelSize converts the dimension to whole pixels for this context's
            // density.
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Starts from the framework's config_showNavigationBar boolean and then applies the
     * qemu.hw.mainkeys system property read by reflection.
     */
    public static boolean hasNavBar(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4242, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        // getIdentifier returns 0 when the resource does not exist, leaving hasNav false.
        if (resourceId > 0) {
            hasNav = res.getBoolean(resourceId);
        }
        try {
            // the emulator property overrides the resource setting
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // "1" means hardware keys, so no bar; "0" forces a bar; any other value, or an
            // exception from the reflective call, leaves the resource value in place.
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    /**
     * Returns 0 unless hasNavBar reports a bar and the framework's navigation_bar_height dimension
     * is found; otherwise that dimension in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4243, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static boolean isLandscape(Context mContext) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 4244, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Reads the application context's configuration; 2 is Configuration.ORIENTATION_LANDSCAPE,
        // and neither this nor isPortrait is true for ORIENTATION_UNDEFINED.
        return mContext.getApplicationContext().getResources().getConfiguration().orientation == 2;
    }

    public static boolean isPortrait(Context mContext) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 4245, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        return mContext.getApplicationContext().getResources().getConfiguration().orientation == 1;
    }

    public static void setLandscape(Activity mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 4246, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, fixing the activity to landscape.
        mContext.setRequestedOrientation(0);
    }

    public static void setPortrait(Activity mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 4247, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        mContext.setRequestedOrientation(1);
    }

    public static boolean isFullScreen(Activity mContext) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 4248, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; only this window flag is checked.
        return (mContext.getWindow().getAttributes().flags & 1024) == 1024;
    }
}
