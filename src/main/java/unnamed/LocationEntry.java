package unnamed;

/**
 * 导航定位条目的基类：两个编号与一个标记值，由 {@link SystemUtils#updateLocations} 转成 {@link LocationRecord}。
 */
public abstract class LocationEntry {
    public int primaryId;
    public int secondaryId;
    public short tag;
}
