package com.autonavi.amap.navicore;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code RestrictAreaInfoObserver}，只含本项目代码实现的成员。
 */
public interface RestrictAreaInfoObserver {
    void onRestrictAreaInfoResult(boolean success, String info, String extra);
}
