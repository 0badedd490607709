/*
 * Immutable record of one ranked nearby place. Every field is set once in the constructor and then
 * only read, for example by the ranking row click handler when it builds a destination.
 */
package unnamed;

import java.util.List;

/**
 * 附近榜单中的一个地点（酒店、美食或景点），由高德 POI 或离线榜单生成。
 */
public final class PoiRankingItem {
    public final String id;
    public final PlaceCategory category;
    public final int rank;
    public final String name;
    public final String subtitle;
    public final String address;
    /**
     * distance, openTime and cost are held as ready-made display text, not as numbers.
     */
    public final String distance;
    public final String openTime;
    public final String cost;
    public final double rating;
    /**
     * The passed list itself is stored, so a caller that changes that list later also changes this
     * item.
     */
    public final List<String> imageUrls;
    public final double latitude;
    public final double longitude;

    public PoiRankingItem(String id, PlaceCategory category, int rank, String name, String subtitle,
                          String address, String distance, String openTime, String cost, double rating,
                          List<String> imageUrls, double latitude, double longitude) {
        this.id = id;
        this.category = category;
        this.rank = rank;
        this.name = name;
        this.subtitle = subtitle;
        this.address = address;
        this.distance = distance;
        this.openTime = openTime;
        this.cost = cost;
        this.rating = rating;
        this.imageUrls = imageUrls;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
