package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviRouteGuideGroup}，只含本项目代码调用的成员。
 * 路线详情中的一组（一条道路）。
 */
public class AMapNaviRouteGuideGroup {
    private String groupName;
    private int groupIconType;
    private int groupLen;
    private int trafficLightsCount;
    public final List<AMapNaviRouteGuideSegment> segments = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupIconType() {
        return groupIconType;
    }

    public void setGroupIconType(int groupIconType) {
        this.groupIconType = groupIconType;
    }

    public int getGroupLen() {
        return groupLen;
    }

    public void setGroupLen(int groupLen) {
        this.groupLen = groupLen;
    }

    public int getTrafficLightsCount() {
        return trafficLightsCount;
    }

    public void setTrafficLightsCount(int trafficLightsCount) {
        this.trafficLightsCount = trafficLightsCount;
    }

    public List<AMapNaviRouteGuideSegment> getSegments() {
        return segments;
    }
}
