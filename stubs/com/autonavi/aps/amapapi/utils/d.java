package com.autonavi.aps.amapapi.utils;

/**
 * AMap 替身（stand-in）：代替高德定位 SDK 内部类（com.autonavi.aps.amapapi）中的工具类 {@code d}，只含本项目代码调用的成员。
 */
public final class d {
    /** 最近一次卫星状态变化的时间（毫秒）。 */
    public static long lastGnssChange;

    private d() {
    }

    /** 记下卫星状态变化的时间。 */
    public static void a() {
        lastGnssChange = System.currentTimeMillis();
    }
}
