/*
 * Immutable bundle of init parameters. The copy constructor duplicates it field by field and
 * shares the same MediationConfig reference instead of copying it.
 */
package unnamed;

/**
 * 交给广告 SDK 的初始化参数。
 */
public final class GroMoreSdkConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final boolean useMediation;
    /**
     * Milliseconds; when built by GroMoreConfigFactory this is always above zero, 10000 by
     * default.
     */
    public final int timeoutMillis;
    public final String channel;
    public final MediationConfig mediationConfig;
    /** 是否允许读取设备标识，取自隐私设置 */
    public final boolean allowDeviceIds;

    public GroMoreSdkConfig(String appId, String appName, boolean debug, boolean useMediation, int timeoutMillis,
                            String channel, MediationConfig mediationConfig, boolean allowDeviceIds) {
        this.appId = appId;
        this.appName = appName;
        this.debug = debug;
        this.useMediation = useMediation;
        this.timeoutMillis = timeoutMillis;
        this.channel = channel;
        this.mediationConfig = mediationConfig;
        this.allowDeviceIds = allowDeviceIds;
    }

    /**
     * Produces an equal but distinct object; apart from the mediation config reference, the fields
     * are strings and primitives and need no deeper copy.
     */
    public GroMoreSdkConfig(GroMoreSdkConfig other) {
        this(other.appId, other.appName, other.debug, other.useMediation, other.timeoutMillis, other.channel,
                other.mediationConfig, other.allowDeviceIds);
    }
}
