package com.amap.api.navi.model;

import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AMapNaviStep}，只含本项目代码调用的成员。
 * 路径中的一步（若干道路段）。
 */
public class AMapNaviStep {
    private List<AMapNaviLink> links;
    private int length;
    private int time;

    public List<AMapNaviLink> getLinks() {
        return links;
    }

    public void setLinks(List<AMapNaviLink> links) {
        this.links = links;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
