package unnamed;

/**
 * 广告模块的全局状态：SDK 是否已初始化，以及门面使用的加载器（控制器启动后才有）。
 */
public final class AdGlobalConfig {
    public static volatile boolean sdkInitialized;
    public static AdLoadCoordinator loader;
}
