package unnamed;

/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter 的内部回调（快手 Draw 广告交互，在本包中名为 KsInteractionListener），只含本项目调用的成员；不联网，不出广告。
 * 替身的快手 SDK 从不填充 Draw 广告，故没有交互事件要转给 loader。
 */
public final class KsInteractionListener {
    public final DrawViewLoader loader;

    public KsInteractionListener(DrawViewLoader loader) {
        this.loader = loader;
    }
}
