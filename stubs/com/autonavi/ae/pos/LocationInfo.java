package com.autonavi.ae.pos;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code LocationInfo}，只含本项目代码调用的成员。
 * 交给引擎的一次定位。
 */
public class LocationInfo {
    public double lat;
    public double lon;
    public float accuracy;
    public float alt;
    public float speed;
    public float course;
    public int sourType;
    public int subSourType;
    public boolean isEncrypted;
}
