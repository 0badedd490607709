package unnamed;

/**
 * 导航定位条目的一种（D）。
 */
public final class LocationEntryD extends LocationEntry {
}
