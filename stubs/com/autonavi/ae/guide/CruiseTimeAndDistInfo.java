package com.autonavi.ae.guide;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code CruiseTimeAndDistInfo}，只含本项目代码调用的成员。
 * 巡航时已行驶的时间（秒）。
 */
public class CruiseTimeAndDistInfo {
    public int driveTime;
}
