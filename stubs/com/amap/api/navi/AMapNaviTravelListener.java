package com.amap.api.navi;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviTravelListener}，只含本项目代码调用的成员。
 */
public interface AMapNaviTravelListener {
    void onArrivedTravelWayPoint(int index);
}
