/*
 * Plain mutable holder for the settings passed to the ad SDK at start-up; extras is a raw, untyped
 * HashMap.
 */
package unnamed;

import java.util.HashMap;

/**
 * 交给广告 SDK 启动的配置：媒体 id、应用名、调试开关、自定义数据（流量分组渠道）与启动时间等附加参数。
 */
public final class SdkInitConfig {
    public String mediaId;
    public String appName;
    public boolean debug;
    public ValueHolder holder;
    public HashMap extras;
}
