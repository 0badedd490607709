/*
 * Process-wide table of location tags. pushLocations packs the two ids of each record into one
 * long key with SystemUtils.packLongs, and a later record with the same ids overwrites the earlier
 * tag.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.List;

/**
 * 导航核心收到的定位记录表：按 (primaryId, secondaryId) 合成的键保存标记值。
 */
public final class NaviCoreCallback {
    private static final NaviCoreCallback INSTANCE = new NaviCoreCallback();

    public final LongSparseArray values = new LongSparseArray();

    public static NaviCoreCallback getInstance() {
        return INSTANCE;
    }

    /**
     * 键对应的标记值；没有时为 0。
     */
    public static short getShortFromSparse(LongSparseArray array, long key) {
        Object value = array.get(key);
        // A missing key or a non-Short value reads as 0, so a stored tag of 0 looks the same as no
        // entry.
        return value instanceof Short ? (Short) value : 0;
    }

    public final void pushLocations(List<LocationRecord> records) {
        for (LocationRecord record : records) {
            values.put(SystemUtils.packLongs(record.primaryId, record.secondaryId), record.tag);
        }
    }
}
