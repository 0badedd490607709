// 替身：代替高德搜索 SDK（AMap Search）的 RouteBusWalkItem，本地实现。
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/**
 * 公交方案中的一段步行：起点、终点、距离（米）、耗时（秒）。
 */
public class RouteBusWalkItem {
    public final LatLonPoint origin;
    public final LatLonPoint destination;
    public final float distance;
    public final long duration;

    /**
     * Carries no walking steps, only the two endpoints and the estimate from RouteSearch.walk.
     */
    public RouteBusWalkItem(LatLonPoint origin, LatLonPoint destination, float distance, long duration) {
        this.origin = origin;
        this.destination = destination;
        this.distance = distance;
        this.duration = duration;
    }

    public LatLonPoint getOrigin() {
        return origin;
    }

    public LatLonPoint getDestination() {
        return destination;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
