/*
 * Router block that starts the splash screen and saves the requested URI instead of opening it
 * while the app has no current activity.
 */
package com.brivivo.app.cheok.routeblock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivo.app.cheok.splash.SplashActivity;
import com.brivivo.app.commonlib.util.AppManager;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BootBlock implements IRouterBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean block(Context context, Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, this, changeQuickRedirect, false, 2554, new Class[]{Context.class, Uri.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        String uuri = uri.toString();
        if (AppManager.getAppManager().currentActivity() == null && !uuri.endsWith("boot")) {
            context.startActivity(new Intent(context, SplashActivity.class));
            Routers.saveUnHandlePath(uuri);
            return true;
        }
        return false;
    }
}
