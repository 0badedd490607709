/*
 * Station marker keyed by name and position. lineNames keeps insertion order and drops duplicates,
 * so adding a line twice keeps one entry in first-seen order.
 */
package unnamed;

import android.graphics.PointF;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 线路图上的一个站点；换乘站只有一个标记，lineNames 记录经过它的各条线路（已规范化）。
 */
public final class MapMarker {
    public final String name;
    public final PointF point;
    public final Set<String> lineNames = new LinkedHashSet<>();

    public MapMarker(String name, PointF point) {
        this.name = name;
        this.point = point;
    }
}
