/*
 * Immutable description of one subway ride leg for display.
 */
package unnamed;

/**
 * 地铁路线中的一段乘车：起止站、线路、方向、站数、换乘步行距离与线路颜色。
 */
public final class SubwaySegment {
    public final String startName;
    public final String endName;
    public final String lineName;
    public final String direction;
    public final int stationCount;
    public final int walkDistance;
    public final boolean transfer;
    public final int color;

    /**
     * Every field is final and set once here, so a segment cannot change after it is built.
     */
    public SubwaySegment(String startName, String endName, String lineName, String direction,
                         int stationCount, int walkDistance, boolean transfer, int color) {
        this.startName = startName;
        this.endName = endName;
        this.lineName = lineName;
        this.direction = direction;
        this.stationCount = stationCount;
        this.walkDistance = walkDistance;
        this.transfer = transfer;
        this.color = color;
    }
}
