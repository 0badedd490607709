package unnamed;

/**
 * 与广告位一起登记的渲染器（SlotInfo.renderer）；没有成员被调用。
 */
public interface AdRenderer {
}
