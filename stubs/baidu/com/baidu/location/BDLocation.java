/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves;
 * written from the project's LocationHelper. One location result: its type code, coordinates and,
 * when an address was found for them, the address parts (province, city, city code, district,
 * address line). LocationClient fills it from the device's last known location.
 */
package com.baidu.location;

import android.location.Address;

public class BDLocation {
    /** GPS 定位结果 */
    public static final int TypeGpsLocation = 61;
    /** 网络定位结果 */
    public static final int TypeNetWorkLocation = 161;
    /** 离线定位结果 */
    public static final int TypeOffLineLocation = 66;
    /** 服务端定位失败 */
    public static final int TypeServerError = 167;
    /** 网络不通导致定位失败 */
    public static final int TypeNetWorkException = 63;

    private int locType;
    private double latitude;
    private double longitude;
    private Address address;
    private String cityCode;

    BDLocation(int locType, double latitude, double longitude, Address address, String cityCode) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.cityCode = cityCode;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The address found for the coordinates, or null when none was found.
     */
    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address == null ? null : address.getAddressLine(0);
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }
}
