/*
 * Mutable container filled while a city network is parsed; the bounds start inverted so that the
 * first extendBounds sets them to that point.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 解析后的城市地铁网络：可绘制的线路、按站名去重的站点、站间连接与坐标范围。
 */
public final class SubwayNetwork {
    public final ArrayList<LineInfo> lines = new ArrayList<>();
    public final HashMap<String, MapMarker> markers = new HashMap<>();
    /**
     * Each station name maps to its neighbour links.
     */
    public final HashMap<String, List<StationLink>> links = new HashMap<>();
    /**
     * With these starting values, an empty network has min greater than max.
     */
    public float minX = Float.MAX_VALUE;
    public float minY = Float.MAX_VALUE;
    public float maxX = -Float.MAX_VALUE;
    public float maxY = -Float.MAX_VALUE;

    /**
     * 把一个点并入坐标范围
     */
    public static void extendBounds(SubwayNetwork network, PointF point) {
        // For example, points (2,5) then (4,1) give an x range of 2..4 and a y range of 1..5.
        network.minX = Math.min(network.minX, point.x);
        network.minY = Math.min(network.minY, point.y);
        network.maxX = Math.max(network.maxX, point.x);
        network.maxY = Math.max(network.maxY, point.y);
    }
}
