/*
 * Mutable app id and key fields. The two-argument constructor sets only the nested encrypted
 * config and its flag, leaving the ids null.
 */
package unnamed;

/**
 * 聚合广告的应用配置：主、备应用 id 与密钥；根配置另带一份加密子配置。
 */
public final class MediationConfig {
    public String appId;
    public String appKey;
    public String secondaryAppId;
    /** 根配置携带的加密子配置 */
    public MediationConfig encryptConfig;
    /** 是否启用加密子配置 */
    public boolean encryptEnabled;

    public MediationConfig() {
    }

    public MediationConfig(MediationConfig encryptConfig, boolean encryptEnabled) {
        this.encryptConfig = encryptConfig;
        this.encryptEnabled = encryptEnabled;
    }
}
