package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * AMap 替身（stand-in）：代替高德地图 SDK（com.amap.api.maps）中的 {@code Projection}，只含本项目代码调用的成员。
 */
public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** 使 target 落在距地图中心 targetY 像素行的缩放级别（以当前视角中心为准，Web 墨卡托 256 像素瓦片）。 */
    public float calZoomByTargetPos(LatLng target, int targetY) {
        LatLng center = map.getCameraPosition().target;
        double dy = Math.abs(AMap.mercatorY(target.latitude) - AMap.mercatorY(center.latitude));
        double pixels = Math.abs(targetY - map.height() / 2.0);
        if (dy <= 0 || pixels <= 0) {
            return map.getCameraPosition().zoom;
        }
        return AMap.clampZoom((float) (Math.log(pixels / (dy * 256)) / Math.log(2)));
    }
}
