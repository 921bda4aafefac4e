/*
 * Stand-in for the Baidu map SDK's BaiduMapRoutePlan (com.baidu.mapapi.utils.route), which no
 * registry serves; written from the project's OpenMapUtil. Instead of the map maker's web route it
 * hands the destination to whatever map app the device has, as an ACTION_VIEW geo: intent; with no
 * such app startActivity throws and the caller shows its error toast.
 */
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapRoutePlan {
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        String point = option.endPoint.latitude + "," + option.endPoint.longitude;
        String label = option.endName == null ? "" : "(" + option.endName + ")";
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + Uri.encode(label))));
    }
}
