package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviPath}，只含本项目代码调用的成员。
 * 引擎内的一条路径及其独立路段信息。
 */
public class NaviPath {
    public AMapNaviPath amapNaviPath;
    public final List<IndependInfo> independentInfo = new ArrayList<>();

    public List<IndependInfo> getIndependentInfo() {
        return independentInfo;
    }
}
