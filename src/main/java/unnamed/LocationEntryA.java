package unnamed;

/**
 * 导航定位条目的一种（A）。
 */
public final class LocationEntryA extends LocationEntry {
}
