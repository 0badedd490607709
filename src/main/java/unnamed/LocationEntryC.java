package unnamed;

/**
 * 导航定位条目的一种（C）。
 */
public final class LocationEntryC extends LocationEntry {
}
