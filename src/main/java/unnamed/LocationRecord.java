/*
 * Immutable triple of two ids and a tag; NaviCoreCallback packs the two ids into one key and
 * stores the tag under it.
 */
package unnamed;

/**
 * 推给导航核心的定位记录。
 */
public final class LocationRecord {
    public final int primaryId;
    public final int secondaryId;
    public final short tag;

    public LocationRecord(int primaryId, int secondaryId, short tag) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tag = tag;
    }
}
