/*
 * Immutable description of one leg of a plan. Its texts arrive already formatted, and the stops
 * list is stored as passed in, without copying.
 */
package unnamed;

import java.util.List;

/**
 * 方案中的一段。type：1 步行，2 公交，3 轨道；stops 为途经站点
 */
public final class RouteSegment {
    public final int type;
    public final String lineName;
    public final String direction;
    public final String duration;
    public final String distance;
    public final List<LabeledPoint> stops;

    public RouteSegment(int type, String lineName, String direction, String duration, String distance,
                        List<LabeledPoint> stops) {
        this.type = type;
        this.lineName = lineName;
        this.direction = direction;
        this.duration = duration;
        this.distance = distance;
        this.stops = stops;
    }
}
