/*
 * Immutable description of one travel plan. Its display texts arrive already formatted as strings,
 * and it holds an ordered list of segments and the polyline drawn on the map. Both lists are
 * stored as passed in, without copying, so anyone holding the same list can still change what this
 * plan shows.
 */
package unnamed;

import java.util.List;

/**
 * 一条出行方案。type：1 公交，2 轨道；segments 为各段，polyline 为地图折线点
 */
public final class RoutePlan {
    public final String id;
    public final int type;
    public final String title;
    public final String info;
    public final String duration;
    public final String distance;
    public final String price;
    public final String walkText;
    public final List<RouteSegment> segments;
    public final List<Coordinate> polyline;

    public RoutePlan(String id, int type, String title, String info, String duration, String distance,
                     String price, String walkText, List<RouteSegment> segments, List<Coordinate> polyline) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.info = info;
        this.duration = duration;
        this.distance = distance;
        this.price = price;
        this.walkText = walkText;
        this.segments = segments;
        this.polyline = polyline;
    }
}
