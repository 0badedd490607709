/*
 * Immutable card model for one station; distance is already-formatted text, and the coordinates
 * are kept as raw doubles.
 */
package unnamed;

import java.util.List;

/**
 * 站点卡片数据。type：1 地铁站，2 公交站；lines 为经过的线路名
 */
public final class StationItem {
    public final int type;
    public final String name;
    public final String tag;
    public final String summary;
    public final String distance;
    /**
     * The list reference is stored as passed, so later changes by the caller show through.
     */
    public final List<String> lines;
    public final double latitude;
    public final double longitude;

    public StationItem(int type, String name, String tag, String summary, String distance, List<String> lines,
                       double latitude, double longitude) {
        this.type = type;
        this.name = name;
        this.tag = tag;
        this.summary = summary;
        this.distance = distance;
        this.lines = lines;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
