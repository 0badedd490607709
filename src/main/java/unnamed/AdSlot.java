package unnamed;

/**
 * 广告位：展示它所用的广告门面。
 */
public final class AdSlot {
    public AdFacade facade;
}
