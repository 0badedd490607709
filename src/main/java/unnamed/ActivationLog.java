/*
 * Prints the app id and channel, but only when AdLog reports logging is enabled for the request.
 */
package unnamed;

import android.util.Log;

/**
 * 激活流程日志：调试配置下打印应用 id 与渠道。
 */
public final class ActivationLog {
    public static void log(AdRequest request) {
        if (AdLog.isEnabled(request)) {
            Log.d("GroMoreActivation", "appId=" + request.appId + ", channel=" + request.channel);
        }
    }
}
