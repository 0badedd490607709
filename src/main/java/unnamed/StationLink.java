/*
 * Immutable link from a station to a neighbouring station name, tagged with the line that connects
 * them.
 */
package unnamed;

/**
 * 指向相邻站点的一条连接，带所属线路名。
 */
public final class StationLink {
    public final String station;
    public final String lineName;

    public StationLink(String station, String lineName) {
        this.station = station;
        this.lineName = lineName;
    }
}
