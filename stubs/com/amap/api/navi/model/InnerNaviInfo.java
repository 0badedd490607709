package com.amap.api.navi.model;

import android.graphics.Bitmap;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code InnerNaviInfo}，只含本项目代码调用的成员。
 * 导航中的一条引导信息：剩余距离（米）与时间（秒）、当前步与道路段、转向图标。
 */
public class InnerNaviInfo {
    private long pathId;
    private int pathRetainDistance;
    private int pathRetainTime;
    private int curStep;
    private int curLink;
    private String currentRoadName;
    private Bitmap iconBitmap;
    private int iconType;
    private AMapNotAvoidInfo notAvoidInfo;
    private int routeRemainLightCount;
    private AMapNaviToViaInfo[] toViaInfo;
    private int travelRealPathLength;

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }

    public int getCurStep() {
        return curStep;
    }

    public void setCurStep(int curStep) {
        this.curStep = curStep;
    }

    public int getCurLink() {
        return curLink;
    }

    public void setCurLink(int curLink) {
        this.curLink = curLink;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public AMapNotAvoidInfo getNotAvoidInfo() {
        return notAvoidInfo;
    }

    public void setNotAvoidInfo(AMapNotAvoidInfo notAvoidInfo) {
        this.notAvoidInfo = notAvoidInfo;
    }

    public int getRouteRemainLightCount() {
        return routeRemainLightCount;
    }

    public void setRouteRemainLightCount(int routeRemainLightCount) {
        this.routeRemainLightCount = routeRemainLightCount;
    }

    public AMapNaviToViaInfo[] getToViaInfo() {
        return toViaInfo;
    }

    public void setToViaInfo(AMapNaviToViaInfo[] toViaInfo) {
        this.toViaInfo = toViaInfo;
    }

    public int getTravelRealPathLength() {
        return travelRealPathLength;
    }

    public void setTravelRealPathLength(int travelRealPathLength) {
        this.travelRealPathLength = travelRealPathLength;
    }
}
