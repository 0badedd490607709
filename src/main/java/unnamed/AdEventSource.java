package unnamed;

/**
 * 广告事件的来源；由它建的加载协调器（adType 2）把状态记录交给全局记录去处。
 */
public interface AdEventSource {
}
