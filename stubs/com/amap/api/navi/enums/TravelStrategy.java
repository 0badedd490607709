package com.amap.api.navi.enums;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code TravelStrategy}，只含本项目代码调用的成员。
 * 步行、骑行的算路策略。
 */
public enum TravelStrategy {
    SINGLE(1000);

    private final int value;

    TravelStrategy(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
