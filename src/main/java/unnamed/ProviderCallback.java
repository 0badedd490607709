package unnamed;

/**
 * 服务商回调标记：实现方接收 OAID 提供方与广告 SDK 的结果回调。
 */
public interface ProviderCallback {
}
