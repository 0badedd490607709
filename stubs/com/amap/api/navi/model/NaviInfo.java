package com.amap.api.navi.model;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviInfo}，只含本项目代码调用的成员。
 * 对外报出的导航信息：剩余距离（米）与时间（秒）、当前步与道路段。
 */
public class NaviInfo {
    private int pathRetainDistance;
    private int pathRetainTime;
    private int curStep;
    private int curLink;
    private AMapNotAvoidInfo notAvoidInfo;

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

    public AMapNotAvoidInfo getNotAvoidInfo() {
        return notAvoidInfo;
    }

    public void setNotAvoidInfo(AMapNotAvoidInfo notAvoidInfo) {
        this.notAvoidInfo = notAvoidInfo;
    }
}
