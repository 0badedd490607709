/*
 * Immutable result of validating activation parameters. The full constructor carries every field,
 * while fail builds an instance whose only non-null field is error. Callers should check error ==
 * null before reading the other fields.
 */
package unnamed;

/**
 * 激活参数的校验结果：通过时带齐地址与各字段，error 为 null；不通过时只有 error。
 */
public final class NaviSession {
    public final String url;
    public final String appId;
    public final String channel;
    public final String productName;
    public final String bundleName;
    public final String packageName;
    public final String osType;
    public final String error;

    public NaviSession(String url, String appId, String channel, String productName, String bundleName,
                       String packageName, String osType, String error) {
        this.url = url;
        this.appId = appId;
        this.channel = channel;
        this.productName = productName;
        this.bundleName = bundleName;
        this.packageName = packageName;
        this.osType = osType;
        this.error = error;
    }

    public static NaviSession fail(String error) {
        return new NaviSession(null, null, null, null, null, null, null, error);
    }
}
