package unnamed;

/**
 * 广告模块的应用配置：应用 id 与名称、渠道、各类密钥、聚合设置与后台地址。
 */
public final class AdRequest {
    public String appId;
    public String appName;
    public String appKey;
    public String channel;
    public boolean debug;
    public MediationConfig mediationConfig;
    public int timeoutMillis;
    public boolean useMediation;
    public String analyticsKey;
    public String analyticsSecret;
    public String productCode;
    public String productType;
    public String extraData;
    /** 应用标识，激活与广告开关请求携带 */
    public String appMark;
    public String track;
    /** 自有后台地址，为空时用默认地址 */
    public String baseUrl;
    public boolean adsEnabled = true;
    public String mediaId;
    /** 配置的激励视频与全屏视频广告位 id，调用方未给广告位时使用 */
    public String rewardCode;
    public String fullScreenAdId;

    public AdRequest(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public AdRequest(AdRequest other) {
        this.appId = other.appId;
        this.appName = other.appName;
        this.appKey = other.appKey;
        this.channel = other.channel;
        this.debug = other.debug;
        this.mediationConfig = other.mediationConfig;
        this.timeoutMillis = other.timeoutMillis;
        this.useMediation = other.useMediation;
        this.analyticsKey = other.analyticsKey;
        this.analyticsSecret = other.analyticsSecret;
        this.productCode = other.productCode;
        this.productType = other.productType;
        this.extraData = other.extraData;
        this.appMark = other.appMark;
        this.track = other.track;
        this.baseUrl = other.baseUrl;
        this.adsEnabled = other.adsEnabled;
        this.mediaId = other.mediaId;
        this.rewardCode = other.rewardCode;
        this.fullScreenAdId = other.fullScreenAdId;
    }
}
