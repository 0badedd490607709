package com.amap.api.navi.model;

import com.autonavi.ae.guide.CruiseTimeAndDistInfo;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AimLessModeStat}，只含本项目代码调用的成员。
 * 巡航统计：已行驶时间（秒）。
 */
public class AimLessModeStat {
    public final int aimlessModeTime;

    public AimLessModeStat(CruiseTimeAndDistInfo info) {
        this.aimlessModeTime = info == null ? 0 : info.driveTime;
    }

    public int getAimlessModeTime() {
        return aimlessModeTime;
    }
}
