/*
 * An immutable bus line. id is the key BusInfoAdapter removes duplicates by, and the first entry
 * in stops is the stop that row shows.
 */
package unnamed;

import java.util.List;

/**
 * 一条公交线路及其候车站点
 */
public final class BusLine {
    public final String id;
    public final String name;
    public final String direction;
    public final List<BusStop> stops;

    public BusLine(String id, String name, String direction, List<BusStop> stops) {
        this.id = id;
        this.name = name;
        this.direction = direction;
        this.stops = stops;
    }
}
