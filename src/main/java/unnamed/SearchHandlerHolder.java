package unnamed;

/**
 * 离线地图城市消息的接收方（GuideMessageHandler kind 1 的目标）。
 */
public final class SearchHandlerHolder {
    public CityResultListener listener;
}
