/*
 * Logs under the oauth tag and sends navigation-engine requests over HttpURLConnection.
 * sendGuideRequest and sendRouteRequest both delegate to one private post, which writes the
 * request body, reads the reply and wraps status, body and message in an HttpResult. getResultText
 * turns that result back into a short status line, and encodeData is a separate gzip helper.
 */
package unnamed;

import android.util.Log;

/**
 * 授权与加密辅助代码的日志（标签 oauth）。
 */
public final class OAuthLogger {
    private OAuthLogger() {
    }

    public static void info(String tag, String message) {
        // Tag and message are joined with no separator.
        Log.i("oauth", tag + message);
    }

    public static void logError(Throwable error) {
        // String.valueOf turns a missing message into the text null, so Log.e always gets a
        // non-null message.
        Log.e("oauth", String.valueOf(error.getMessage()), error);
    }

    // region 导航 SDK 内部复本：引擎网络请求

    /** 压缩请求体（gzip）；null 原样返回。 */
    public static byte[] encodeData(byte[] data) throws java.io.IOException {
        if (data == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The gzip stream must be closed before toByteArray so its trailer is written, and
        // try-with-resources does that.
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    /** 发送引导请求：把请求体 POST 到请求的地址。 */
    public static HttpResult sendGuideRequest(android.content.Context context, com.autonavi.ae.guide.NaviNetworkRequest request) {
        // serverType 1 only sets the gzip Content-Encoding header; the body is sent as given, so
        // it must already be compressed.
        return post(request.url, request.data, request.serverType == 1);
    }

    /** 发送路线请求：把请求体 POST 到请求的地址。 */
    public static HttpResult sendRouteRequest(android.content.Context context, com.autonavi.ae.guide.NaviNetworkRequest request) {
        return post(request.url, request.data, request.serverType == 1);
    }

    /** 结果的说明文字（状态码与状态说明）；没有结果时为 null。 */
    public static String getResultText(HttpResult result) {
        // For example, code 200 with message OK gives 200 OK.
        return result == null ? null : result.code + " " + result.message;
    }

    /** POST 请求体并读回应答；连接失败时返回 null。 */
    private static HttpResult post(String url, byte[] data, boolean gzip) {
        java.net.HttpURLConnection connection = null;
        try {
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            // Both connecting and reading give up after 15 seconds; a timeout surfaces as an
            // IOException and a null result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (java.io.OutputStream out = connection.getOutputStream()) {
                if (data != null) {
                    out.write(data);
                }
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null, hence
            // the check below.
            java.io.InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            if (in != null) {
                try (java.io.InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            // The body is kept only for statuses below 400; error replies keep their code and
            // message but carry null data.
            return new HttpResult(code, code < 400 ? body.toByteArray() : null, connection.getResponseMessage());
        } catch (java.io.IOException e) {
            Log.e("oauth", "post " + url, e);
            return null;
        } finally {
            if (connection != null) {
                // Disconnect runs on success and failure alike.
                connection.disconnect();
            }
        }
    }

    // endregion
}
