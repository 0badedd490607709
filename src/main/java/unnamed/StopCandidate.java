/*
 * Immutable value for one nearby stop; the lines list is stored as given, not copied.
 */
package unnamed;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * 附近候选公交站：站名、坐标、离起点的距离（米）与经过的线路
 */
public final class StopCandidate {
    public final String name;
    public final LatLonPoint point;
    public final double distance;
    /**
     * Search handling builds a fresh candidate carrying the merged line list rather than changing
     * an existing one.
     */
    public final List<BusLineItem> lines;

    public StopCandidate(String name, LatLonPoint point, double distance, List<BusLineItem> lines) {
        this.name = name;
        this.point = point;
        this.distance = distance;
        this.lines = lines;
    }
}
