package com.amap.api.navi.model;

import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviLink}，只含本项目代码调用的成员。
 * 路径中的一段道路。
 */
public class AMapNaviLink {
    private List<NaviLatLng> coords;
    private int roadType;

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    public void setCoords(List<NaviLatLng> coords) {
        this.coords = coords;
    }

    public int getRoadType() {
        return roadType;
    }

    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }
}
