package unnamed;

/**
 * 广告 SDK 启动用的应用 id，取自已保存的启动配置。
 */
public final class AppInfo {
    public static String getAppId() {
        SdkInitConfig config = SdkConfigStore.config;
        return config != null ? config.mediaId : null;
    }
}
