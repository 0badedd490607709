package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviToViaInfo}，只含本项目代码调用的成员。
 * 到途经点的剩余距离（米）、时间（秒）与红绿灯数。
 */
public class AMapNaviToViaInfo {
    private int distance;
    private int time;
    private int trafficlightNum;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTrafficlightNum() {
        return trafficlightNum;
    }

    public void setTrafficlightNum(int trafficlightNum) {
        this.trafficlightNum = trafficlightNum;
    }
}
