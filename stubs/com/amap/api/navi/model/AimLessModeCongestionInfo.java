package com.amap.api.navi.model;

import com.autonavi.ae.guide.CruiseCongestionInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AimLessModeCongestionInfo}，只含本项目代码调用的成员。
 * 巡航时前方的拥堵。
 */
public class AimLessModeCongestionInfo {
    public final boolean congestion;

    public AimLessModeCongestionInfo(CruiseCongestionInfo info) {
        this.congestion = info != null && info.isCongestion;
    }
}
