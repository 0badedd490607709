package com.autonavi.ae.maps;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code CoreMapOperatorStatus}，只含本项目代码调用的成员。
 * 引擎要求的地图视角。
 */
public class CoreMapOperatorStatus {
    public boolean isMapCenterValid;
    public double mapCenterLat;
    public double mapCenterLon;
    public boolean isMapAngleValid;
    public float mapAngle;
    public boolean isCameraDegreeValid;
    public float cameraDegree;
    public boolean isMapLevelValid;
    public float mapLevel;
    public boolean isMapProjectValid;
    public float screenAnchorX;
    public float screenAnchorY;
    public long duration;
}
