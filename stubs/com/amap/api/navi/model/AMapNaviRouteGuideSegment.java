package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviRouteGuideSegment}，只含本项目代码调用的成员。
 * 路线详情中的一行。
 */
public class AMapNaviRouteGuideSegment {
    private String description;
    private int stepIconType;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStepIconType() {
        return stepIconType;
    }

    public void setStepIconType(int stepIconType) {
        this.stepIconType = stepIconType;
    }
}
