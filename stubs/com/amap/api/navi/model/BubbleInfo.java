package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code BubbleInfo}，只含本项目代码调用的成员。
 * 多路线预览时一条路线的气泡文字与位置。
 */
public class BubbleInfo {
    private LatLng bubblePosition;
    private int bubblePositionScreen;
    private boolean fast;
    private boolean toll;
    private String timeInfo;
    private String detailInfo;
    private String trafficInfo;

    public LatLng getBubblePosition() {
        return bubblePosition;
    }

    public void setBubblePosition(LatLng bubblePosition) {
        this.bubblePosition = bubblePosition;
    }

    public int getBubblePositionScreen() {
        return bubblePositionScreen;
    }

    public void setBubblePositionScreen(int bubblePositionScreen) {
        this.bubblePositionScreen = bubblePositionScreen;
    }

    public boolean isFast() {
        return fast;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public boolean isToll() {
        return toll;
    }

    public void setToll(boolean toll) {
        this.toll = toll;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getTrafficInfo() {
        return trafficInfo;
    }

    public void setTrafficInfo(String trafficInfo) {
        this.trafficInfo = trafficInfo;
    }
}
