/*
 * A mutable set of request settings with defaults. Timeout is 5000 ms, retry is on, debug is off,
 * the version bounds are fixed at 1 and 2, and extra entries go in an insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RequestOptions {
    public final int minVersion = 1;
    public final int maxVersion = 2;
    public String appName;
    public String appId;
    public AesEncryptor networkConfig = new AesEncryptor(new AesEncryptor(), false);
    public NaviDataHolder adapterConfig;
    public String sdkVersion;
    public String region;
    public String channel;
    public String deviceId;
    public String appSecret;
    public String userId;
    public String extraParams;
    public final LinkedHashMap extras = new LinkedHashMap();
    public boolean debugEnabled = false;
    public int timeoutMillis = 5000;
    public boolean retryEnabled = true;
}
