package unnamed;

/**
 * 导航定位条目的一种（B）。
 */
public final class LocationEntryB extends LocationEntry {
}
