/*
 * Decides how a URI is opened by its scheme: http links are routed inside the app, btcust and file
 * URIs return false and are left to the router, and any other scheme goes to the system.
 */
package com.brivivo.app.cheok.routeblock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivivo.app.cheok.RouteErrorActivity;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebBlock implements IRouterBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean block(Context context, Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, this, changeQuickRedirect, false, 2556, new Class[]{Context.class, Uri.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        String uuri = uri.toString();
        // Also matches https, because only the prefix is checked.
        if (uuri.startsWith("http")) {
            if (isPortalHost(uri.getHost())) {
                StringBuilder sb = new StringBuilder();
                sb.append("btcust://www.router.example");
                sb.append(uuri.substring(uuri.indexOf("awp.portal.example") + "awp.portal.example".length()));
                Routers.open(context, sb.toString());
            } else {
                // Other web links open the in-app web page, with the full link passed as an
                // encoded url parameter.
                Routers.open(context, RouterPathBuilder.newInstance().setPath("btcust://www.router.example/common/web").addEncodeParams("url", uuri).build());
            }
            return true;
        } else if (!uuri.startsWith("btcust") && !uuri.startsWith("file")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uuri));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, RouteErrorActivity.class));
            }
            return true;
        } else {
            return false;
        }
    }

    private static boolean isPortalHost(String host) {
        if (host == null) {
            return false;
        }
        // The leading dot in the suffix check means shop.awp.portal.example matches but
        // xawp.portal.example does not.
        return host.equals("awp.portal.example") || host.endsWith(".awp.portal.example");
    }
}
