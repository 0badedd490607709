/*
 * Mutable bag of init settings with Java defaults (null, false, 0) until set. AdConfig copies each
 * field once, so changes made afterwards do not reach a built config.
 */
package unnamed;

/**
 * 广告初始化配置的构建参数，由 {@link AdConfig#AdConfig(AdConfigBuilder)} 固定下来。
 */
public final class AdConfigBuilder {
    public String appId;
    public String appName;
    public boolean debug;
    public boolean useMediation;
    public int timeoutMillis;
    public String analyticsKey;
    public String analyticsSecret;
    public String channel;
    public String productCode;
    public String productType;
    public String appKey;
    public String extraData;
    public MediationConfig mediationConfig;
    public AdInitListeners listeners;
}
