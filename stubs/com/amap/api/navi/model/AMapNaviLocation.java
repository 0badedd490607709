package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviLocation}，只含本项目代码调用的成员。
 * 导航中的一次定位：坐标、速度（千米/时）、方向与定位类型（1 为模拟）。
 */
public class AMapNaviLocation {
    private NaviLatLng coord;
    private float speed;
    private float bearing;
    private float roadBearing;
    private int locationType;
    private long time;

    public NaviLatLng getCoord() {
        return coord;
    }

    public void setCoord(NaviLatLng coord) {
        this.coord = coord;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getRoadBearing() {
        return roadBearing;
    }

    public void setRoadBearing(float roadBearing) {
        this.roadBearing = roadBearing;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
