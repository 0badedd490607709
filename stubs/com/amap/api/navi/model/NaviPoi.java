package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviPoi}，只含本项目代码调用的成员。
 * 导航起终点或途经点：名称、坐标、POI 编号与出发方向（-1 为未给出）。
 */
public class NaviPoi {
    private String name;
    private LatLng coordinate;
    private String poiId;
    private float direction;

    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }

    public float getDirection() {
        return direction;
    }

    {
        direction = -1f;
    }
}
