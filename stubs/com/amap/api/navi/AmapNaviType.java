package com.amap.api.navi;

/**
 * AMap 替身（stand-in）：代替高德导航 SDK（com.amap.api.navi）中的 {@code AmapNaviType}，只含本项目代码调用的成员。
 */
public enum AmapNaviType {
    WALK
}
