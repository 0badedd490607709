package unnamed;

import android.util.Log;

/**
 * 广告模块调试日志，标签 GroMore。
 */
public final class AdLog {
    public static void debug(String message) {
        Log.d("GroMore", message);
    }

    /**
     * 配置开启调试时才需要打印详细日志
     */
    public static boolean isEnabled(AdRequest request) {
        return request != null && request.debug;
    }

    public static String describeUrl(String url) {
        return TraceLog.describeEndpoint(url);
    }
}
