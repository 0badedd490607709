/*
 * Mutable subway-line record; the two lists are final and filled in place.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * 一条地铁线路：名称、颜色、走向折线与途经站名。
 */
public final class LineInfo {
    public String name;
    public int color;
    public final ArrayList<PointF> points = new ArrayList<>();
    public final ArrayList<String> stationNames = new ArrayList<>();
}
