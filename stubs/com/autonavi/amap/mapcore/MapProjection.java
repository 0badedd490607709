package com.autonavi.amap.mapcore;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code MapProjection}，只含本项目代码调用的成员。
 */
public final class MapProjection {
    /** 第 20 级的世界像素宽度（256 × 2^20）。 */
    private static final double WORLD = 256.0 * (1 << 20);

    private MapProjection() {
    }

    /** 经纬度换成第 20 级 Web 墨卡托世界像素坐标，写进 point。 */
    public static void lonlat2Geo(double longitude, double latitude, IPoint point) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        point.x = (int) Math.round((longitude + 180.0) / 360.0 * WORLD);
        point.y = (int) Math.round((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD);
    }
}
