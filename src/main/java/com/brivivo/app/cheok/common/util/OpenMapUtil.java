/*
 * Detects whether the Baidu or Gaode map apps are installed and opens a driving route to a given
 * destination. The route goes either through each app's URI scheme or through the Baidu map SDK.
 * Every call works through the activity that AppManager reports as current. Each launch failure is
 * caught and shown as a short toast instead of propagating.
 */
package com.brivivo.app.cheok.common.util;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.util.AppManager;

public class OpenMapUtil {

    /**
     * 判断高德地图是否安装
     */
    public static boolean isGdMapInstalled() {
        // The installed check asks the package manager whether the package is known.
        return isInstallPackage("com.autonavi.minimap");
    }

    /**
     * 判断百度地图是否安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage("com.baidu.BaiduMap");
    }

    /**
     * 判断地图包是否存在
     */
    private static boolean isInstallPackage(String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, and that exception
        // is the only signal used for not installed.
        try {
            AppManager.getAppManager().currentActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 获取百度地图跳转参数
     */
    public static void getBaiduMapUri(String latitude, String longitude, String name) {
        // Name, latitude and longitude go into the URI as given, with the name first here, whereas
        // the Gaode URI puts the name third.
        String destUri = String.format("baidumap://map/direction?destination=name:%1$s|latlng:%2$s,%3$s&mode=driving", name, latitude, longitude);
        try {
            // parseUri of a plain URI yields a VIEW intent for it; if no app handles it,
            // startActivity throws and the toast is shown.
            Intent intent = Intent.parseUri(destUri, 0);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            T.showShort(AppManager.getAppManager().currentActivity(), "调用地图出错");
        }
    }

    /**
     * 获取高德地图跳转参数
     */
    public static void getGdMapUri(String latitude, String longitude, String name) {
        String destUri = String.format("amapuri://route/plan/?dlat=%1$s&dlon=%2$s&dname=%3$s&dev=0&t=0", latitude, longitude, name);
        try {
            Intent intent = Intent.parseUri(destUri, 0);
            AppManager.getAppManager().currentActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            T.showShort(AppManager.getAppManager().currentActivity(), "调用地图出错");
        }
    }

    /**
     * 使用网页跳转去百度地图
     */
    public static void getWebBaiduMapUri(String latitude, String longitude, String name) {
        LatLng startLatLng;
        LocationModel locationModel = LocationHelper.getInstance().getLocationModel();
        if (locationModel != null) {
            // The start point is the last location held by LocationHelper, or 0,0 when none is
            // known.
            startLatLng = new LatLng(locationModel.getLatitude(), locationModel.getLongitude());
        } else {
            startLatLng = new LatLng(0, 0);
        }
        try {
            // Double.parseDouble on a non-numeric latitude or longitude throws inside the try, so
            // it ends in the same toast as an SDK failure.
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(new RouteParaOption()
                            .startPoint(startLatLng)
                            .endPoint(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                            .endName(name)
                            .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way),
                    AppManager.getAppManager().currentActivity());
        } catch (Exception e) {
            e.printStackTrace();
            T.showShort(AppManager.getAppManager().currentActivity(), "调用地图出错");
        }
    }

}
