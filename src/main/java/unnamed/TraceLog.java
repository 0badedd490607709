/*
 * Verbose logging helpers under one tag. describeEndpoint cuts a URL at the first '?' and returns
 * an empty string for null.
 */
package unnamed;

import android.util.Log;

/**
 * 自有后台请求的调试日志，标签 GroMoreTrace。
 */
public final class TraceLog {
    public static void trace() {
        Log.v("GroMoreTrace", "trace");
    }

    public static void traceRequest(Object request) {
        Log.v("GroMoreTrace", "request " + request);
    }

    /**
     * 地址去掉查询串后用于日志，例如 "https://h/a?b=1" 记为 "https://h/a"
     */
    public static String describeEndpoint(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        return query >= 0 ? url.substring(0, query) : url;
    }
}
