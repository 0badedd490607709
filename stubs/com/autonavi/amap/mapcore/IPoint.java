package com.autonavi.amap.mapcore;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code IPoint}，只含本项目代码调用的成员。
 * 地图引擎的整数世界坐标。
 */
public class IPoint {
    public int x;
    public int y;
}
