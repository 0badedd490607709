package com.amap.api.navi.enums;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK 中的 GPS 信号强度枚举，只含本项目代码调用的成员。
 * 引擎报告的强度值 1 为强，其余为弱。
 */
public enum GpsSignalLevel {
    WEAK(0),
    STRONG(1);

    private final int value;

    GpsSignalLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** 把引擎报告的强度值换成枚举：1 为强，其余为弱。 */
    public static GpsSignalLevel fromStrength(int strength) {
        return strength == STRONG.value ? STRONG : WEAK;
    }
}
