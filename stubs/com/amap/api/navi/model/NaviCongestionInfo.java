package com.amap.api.navi.model;

import com.autonavi.ae.guide.CoreNaviCongestionInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code NaviCongestionInfo}，只含本项目代码调用的成员。
 * 前方拥堵信息（由引擎的拥堵信息换来）。
 */
public class NaviCongestionInfo {
    public final boolean valid;

    public NaviCongestionInfo(CoreNaviCongestionInfo info) {
        this.valid = info != null && info.isValid;
    }
}
