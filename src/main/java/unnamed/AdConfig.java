/*
 * Immutable settings copied field by field from an AdConfigBuilder, plus three mutable fields for
 * use as an ad slot or a check result. The three-argument constructor starts from a fresh builder,
 * so every init field keeps its Java default. For example, new AdConfig(2, 0, "x") has a null
 * appId, debug false and timeoutMillis 0.
 */
package unnamed;

/**
 * 广告配置值。用构建参数创建时为初始化配置；用 (code, stage, message) 创建时为一个广告位
 * （code 为广告类型，message 为广告位 id）或一次检查失败（code 为错误码，message 为原因）。
 */
public final class AdConfig {
    // region 初始化配置
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final boolean useMediation;
    /**
     * Copied as given, with no range check; a builder that never sets it gives 0.
     */
    public final int timeoutMillis;
    public final String analyticsKey;
    public final String analyticsSecret;
    public final String channel;
    public final String productCode;
    public final String productType;
    public final String appKey;
    public final String extraData;
    public final MediationConfig mediationConfig;
    public final AdInitListeners listeners;
    // endregion

    // region 广告位或检查结果
    public int code;
    public int stage;
    public String message;
    // endregion

    public AdConfig(AdConfigBuilder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.debug = builder.debug;
        this.useMediation = builder.useMediation;
        this.timeoutMillis = builder.timeoutMillis;
        this.analyticsKey = builder.analyticsKey;
        this.analyticsSecret = builder.analyticsSecret;
        this.channel = builder.channel;
        this.productCode = builder.productCode;
        this.productType = builder.productType;
        this.appKey = builder.appKey;
        this.extraData = builder.extraData;
        this.mediationConfig = builder.mediationConfig;
        this.listeners = builder.listeners;
    }

    public AdConfig(int code, int stage, String message) {
        // Delegating to the builder constructor keeps all final fields assigned; none of them is
        // filled in.
        this(new AdConfigBuilder());
        this.code = code;
        this.stage = stage;
        this.message = message;
    }
}
