package unnamed;

/**
 * 广告聚合 adapter 的生命周期监听标记：实现方接收 SDK 的启动与视频播放回调。
 */
public interface AdLifecycleListener {
}
