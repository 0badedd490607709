package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code IndependInfo}，只含本项目代码调用的成员。
 * 路径中独立路段的起止步与道路段下标。
 */
public class IndependInfo {
    private long pathid;
    public final List<Integer> startStepIndex = new ArrayList<>();
    public final List<Integer> endStepIndex = new ArrayList<>();
    public final List<Integer> startLinkIndex = new ArrayList<>();
    public final List<Integer> endLinkIndex = new ArrayList<>();

    public long getPathid() {
        return pathid;
    }

    public void setPathid(long pathid) {
        this.pathid = pathid;
    }

    public List<Integer> getStartStepIndex() {
        return startStepIndex;
    }

    public List<Integer> getEndStepIndex() {
        return endStepIndex;
    }

    public List<Integer> getStartLinkIndex() {
        return startLinkIndex;
    }

    public List<Integer> getEndLinkIndex() {
        return endLinkIndex;
    }
}
