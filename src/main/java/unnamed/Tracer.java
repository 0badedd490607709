/*
 * Verbose logs under one tag; logUrl strips the query string via TraceLog.describeEndpoint, so a
 * null url logs as "url ".
 */
package unnamed;

import android.util.Log;

/**
 * 激活上报的调试日志，标签 GroMoreActivation。
 */
public final class Tracer {
    public static void mark() {
        Log.v("GroMoreActivation", "mark");
    }

    public static void logUrl(String url) {
        Log.v("GroMoreActivation", "url " + TraceLog.describeEndpoint(url));
    }

    public static void track(Object config) {
        Log.v("GroMoreActivation", "config " + config);
    }
}
