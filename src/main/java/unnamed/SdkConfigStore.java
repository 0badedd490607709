package unnamed;

/**
 * 广告 SDK 初始化后保存的启动配置；为 null 表示尚未初始化。
 */
public final class SdkConfigStore {
    public static volatile SdkInitConfig config;
}
