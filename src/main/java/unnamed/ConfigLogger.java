/*
 * Logs only when settings is non-null and debug is true. It writes appId, appName, channel,
 * useMediation and timeoutMillis at debug level under the tag "GroMore".
 */
package unnamed;

import android.util.Log;

/**
 * 调试模式下打印广告配置摘要（不含密钥）。
 */
public final class ConfigLogger {
    public static void log(AdRequest settings) {
        if (settings == null || !settings.debug) {
            return;
        }
        Log.d("GroMore", "config appId=" + settings.appId + ", appName=" + settings.appName + ", channel="
                + settings.channel + ", useMediation=" + settings.useMediation + ", timeout=" + settings.timeoutMillis);
    }
}
