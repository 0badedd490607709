/*
 * Immutable point in which NaN in either coordinate means there is no position.
 */
package unnamed;

/**
 * 地图上的一个点：纬度、经度、名称与说明
 */
public final class Coordinate {
    public final double latitude;
    public final double longitude;
    public final String name;
    public final String description;

    public Coordinate(double latitude, double longitude, String name, String description) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.description = description;
    }

    /**
     * 经纬度都不是 NaN 时才算有位置
     */
    public final boolean hasLocation() {
        // (NaN, 116.4) gives false, while (0, 0) gives true, so zero is a real position.
        return !Double.isNaN(latitude) && !Double.isNaN(longitude);
    }
}
