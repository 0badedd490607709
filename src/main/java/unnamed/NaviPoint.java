/*
 * Immutable navigation target.
 */
package unnamed;

/**
 * 导航目标点：纬度、经度、编号与名称
 */
public final class NaviPoint {
    public final double latitude;
    public final double longitude;
    public final String id;
    public final String name;

    public NaviPoint(double latitude, double longitude, String id, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.name = name;
    }

    /**
     * 非空、非 NaN 且经纬度在合法范围内
     */
    public static boolean isValid(NaviPoint point) {
        // Bounds are inclusive: latitude 90 and longitude -180 pass, latitude 90.1 fails, and
        // infinities fail the range check.
        return point != null && !Double.isNaN(point.latitude) && !Double.isNaN(point.longitude)
                && Math.abs(point.latitude) <= 90.0 && Math.abs(point.longitude) <= 180.0;
    }
}
