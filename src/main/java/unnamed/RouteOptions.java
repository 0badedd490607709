/*
 * Immutable snapshot of a RequestOptions, taken in the constructor. The field names here do not
 * follow the source: name holds appId, title holds appName, subtitle holds appSecret, address
 * holds channel, maxResults holds timeoutMillis, and sorted holds retryEnabled. Likewise,
 * startText and endText hold the user and device ids, and width and height hold the minimum and
 * maximum versions.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;

public final class RouteOptions {

    public final String name;
    public final String title;
    public final String subtitle;
    public final String address;
    public final boolean enabled;
    public final NaviDataHolder mode;
    public final int maxResults;
    public final boolean sorted;
    public final String startText;
    public final String endText;
    public final String hint;
    public final String note;
    public final String tag;
    public final int width;
    public final int height;
    public final AesEncryptor source;

    public RouteOptions(RequestOptions options) {
        name = options.appId;
        title = options.appName;
        subtitle = options.appSecret;
        address = options.channel;
        enabled = options.debugEnabled;
        mode = options.adapterConfig;
        source = options.networkConfig;
        maxResults = options.timeoutMillis;
        sorted = options.retryEnabled;
        startText = options.userId;
        endText = options.deviceId;
        Collections.unmodifiableMap(new LinkedHashMap(options.extras));
        hint = options.region;
        note = options.extraParams;
        tag = options.sdkVersion;
        width = options.minVersion;
        height = options.maxVersion;
    }
}
