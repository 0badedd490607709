package com.amap.api.maps.model;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code Poi}，只含本项目代码调用的成员。
 * 导航起终点：名称、坐标与 POI 编号。
 */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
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
}
