package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviPath}，只含本项目代码调用的成员。
 * 一条算好的路径：长度（米）、时间（秒）、坐标串与分步。
 */
public class AMapNaviPath {
    private long pathid;
    private int allLength;
    private int allTime;
    private int routeType;
    private int tollCost;
    private String mainRoadInfo;
    private NaviLatLng startPoint;
    private NaviLatLng endPoint;
    public final List<NaviLatLng> coordList = new ArrayList<>();
    public final List<AMapNaviStep> steps = new ArrayList<>();
    public final List<NaviLatLng> lightList = new ArrayList<>();
    public final List<AMapTrafficStatus> trafficStatuses = new ArrayList<>();

    public long getPathid() {
        return pathid;
    }

    public void setPathid(long pathid) {
        this.pathid = pathid;
    }

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getTollCost() {
        return tollCost;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public String getMainRoadInfo() {
        return mainRoadInfo;
    }

    public void setMainRoadInfo(String mainRoadInfo) {
        this.mainRoadInfo = mainRoadInfo;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(NaviLatLng startPoint) {
        this.startPoint = startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(NaviLatLng endPoint) {
        this.endPoint = endPoint;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public List<NaviLatLng> getLightList() {
        return lightList;
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        return trafficStatuses;
    }
}
