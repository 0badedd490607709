package com.autonavi.base.ae.gmap.gesture;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code EAMapPlatformGestureInfo}，只含本项目代码调用的成员。
 * 交给地图引擎的一次手势。
 */
public class EAMapPlatformGestureInfo {
    public int mGestureState;
    public int mGestureType;
    public float[] mLocation;
}
