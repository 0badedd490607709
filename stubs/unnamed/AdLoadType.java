package unnamed;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的加载类型枚举 TTAdLoadType（在本包中名为 AdLoadType）。
 */
public enum AdLoadType {
    UNKNOWN,
    LOAD
}
