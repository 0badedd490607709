/*
 * Mutable record of SDK identity fields, with plain and encoded forms stored side by side.
 */
package unnamed;

/**
 * 检索 SDK 的版本信息记录：名称、版本、产品名、key 与依赖包，供统计上报与本地还原。
 */
public final class SdkInfo {
    public String adId;
    public String appId;
    public String appKey;
    public String product;
    public String key;
    public int flag;
    public String mode;
    public String[] packages;
    public String encodedAppId;
    public String encodedAppKey;
    public String encodedPackages;
    public String encodedMode;

    /** SDK 名称（如 "sea"）。 */
    public final String getType() {
        // This returns appKey, not a field named type. The getters below map the same way:
        // getSdkVersion returns appId and getParams returns packages.
        return appKey;
    }

    public final String getSdkVersion() {
        return appId;
    }

    public final String getProduct() {
        return product;
    }

    public final String getKey() {
        return key;
    }

    public final String[] getParams() {
        return packages;
    }
}
