/*
 * Immutable place record. Distance is preformatted text, and the coordinates are plain doubles
 * with no range check, so callers must pass latitude before longitude as the constructor orders
 * them.
 */
package unnamed;

/**
 * 地点：编号、名称、地址、距离文字、类别与经纬度（纬度在前）
 */
public final class GeoPoint {
    public final String id;
    public final String name;
    public final String address;
    public final String distance;
    public final String category;
    public final double latitude;
    public final double longitude;

    public GeoPoint(String id, String name, String address, String distance, String category,
                    double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.distance = distance;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
