package unnamed;

/**
 * 开屏加载的结果槽位：second 为已加载的广告对象，fourth 为它的回调。
 */
public final class LoadSlot {
    public Object second;
    public Object fourth;
}
