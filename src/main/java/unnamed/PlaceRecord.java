/*
 * Immutable pair of a string id and the place it refers to.
 */
package unnamed;

/**
 * 常用地点记录：编号与地点（未设置时为 null）
 */
public final class PlaceRecord {
    public final String id;
    public final GeoPoint place;

    public PlaceRecord(String id, GeoPoint place) {
        this.id = id;
        this.place = place;
    }
}
