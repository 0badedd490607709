package com.amap.api.trace;

/**
 * AMap 替身（stand-in）：代替高德轨迹纠偏 SDK（com.amap.api.trace）中的 {@code TraceLocation}，只含本项目代码调用的成员。
 * 轨迹上的一个点。
 */
public class TraceLocation {
    private double latitude;
    private double longitude;

    public TraceLocation(double latitude, double longitude) {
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
