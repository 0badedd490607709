// 替身：代替高德搜索 SDK（AMap Search）的 LatLonPoint，本地实现。
package com.amap.api.services.core;

/**
 * 经纬度坐标点（先纬度，后经度）。
 */
public class LatLonPoint {
    public final double latitude;
    public final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
