/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
 * serves; written from the project's LocationHelper. No location server is reached: a request
 * (start or requestLocation) delivers one BDLocation to the registered listeners on the main
 * thread, built from android.location.LocationManager's last known GPS or network location (a
 * Robolectric test can set it) and, when the option asks for an address, the address that the
 * host (a test, the start runner) gives through setAddress, as the device's geocoder would return
 * for the fix (its extras may carry "cityCode"). Without a last known location (or without the
 * permission to read it) the result has type TypeServerError and no address. Coordinates are
 * passed on as the device gives them, not converted to bd09ll.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The address the device's geocoder returns for the fix; null when it finds none. */
    private static Address sAddress;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private boolean mPending;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The host (a test, the start runner) gives the address the device's geocoder returns for the fix. */
    public static void setAddress(Address address) {
        sAddress = address;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        requestLocation();
    }

    public void stop() {
        mStarted = false;
    }

    /**
     * Posts one delivery; a request made while one is pending joins it.
     */
    public void requestLocation() {
        if (!mStarted || mPending) {
            return;
        }
        mPending = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPending = false;
                if (!mStarted) {
                    return;
                }
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        int type = BDLocation.TypeGpsLocation;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException e) {
            // 没有定位权限
        }
        if (last == null) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null);
        }
        Address address = mOption.isNeedAddress ? sAddress : null;
        String cityCode = address != null && address.getExtras() != null ? address.getExtras().getString("cityCode") : null;
        return new BDLocation(type, last.getLatitude(), last.getLongitude(), address, cityCode);
    }
}
