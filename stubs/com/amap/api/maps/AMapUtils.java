package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code AMapUtils}，只含本项目代码调用的成员。
 */
public final class AMapUtils {
    /** 地球平均半径（米）。 */
    private static final double EARTH_RADIUS = 6371008.8;

    private AMapUtils() {
    }

    /** 两点间的大圆距离（米，haversine 公式）；任一点为 null 时为 0。 */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return 0f;
        }
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
