/*
 * Sends a NetRequest over HttpURLConnection. send calls sendOnce up to retryCount + 1 times and
 * throws the last SdkException. sendOnce appends params as a URL-encoded query, applies the proxy,
 * timeout and headers, and POSTs the body when there is one. It returns the whole response body
 * plus the first value of each header. Any status other than 200, and any other error, becomes an
 * SdkException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行 {@link NetRequest}：有请求体时 POST，否则 GET（参数拼在地址后），失败时按 retryCount 重试。
 */
public final class RequestDispatcher {

    public final NetworkResponse send(NetRequest request) throws SdkException {
        SdkException last = new SdkException("未知的错误");
        // There is at least one attempt even for a negative count: retryCount 2 gives 3 attempts
        // and -5 gives 1. Attempts follow each other with no delay.
        int attempts = Math.max(1, request.retryCount + 1);
        for (int i = 0; i < attempts; i++) {
            try {
                return sendOnce(request);
            } catch (SdkException e) {
                last = e;
            }
        }
        throw last;
    }

    private NetworkResponse sendOnce(NetRequest request) throws SdkException {
        HttpURLConnection connection = null;
        try {
            byte[] body = request.getEntityBytes();
            String url = request.getURL();
            Map params = request.getParams();
            // Params are appended even when there is a body, so a POST also carries them in its
            // query string.
            if (params != null && !params.isEmpty()) {
                StringBuilder query = new StringBuilder();
                for (Object o : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    query.append(query.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
                url = url + (url.contains("?") ? "&" : "?") + query;
            }
            URL target = new URL(url);
            connection = (HttpURLConnection) (request.proxy != null ? target.openConnection(request.proxy) : target.openConnection());
            // A zero or negative timeout leaves the connection's own defaults.
            if (request.timeoutMs > 0) {
                connection.setConnectTimeout(request.timeoutMs);
                connection.setReadTimeout(request.timeoutMs);
            }
            Map head = request.getRequestHead();
            if (head != null) {
                for (Object o : head.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            // Without a body no method is set, so the connection keeps its default GET. doOutput
            // must be set before getOutputStream is called.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success, so any other status, including 204, is thrown as a
            // failure and the body is never read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new SdkException("http连接失败 - ConnectionException");
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    data.write(buffer, 0, n);
                }
            }
            NetworkResponse response = new NetworkResponse();
            response.data = data.toByteArray();
            HashMap headers = new HashMap();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // The status line comes back under a null key and is skipped. For repeated
                // headers, only the first value is kept.
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            response.headers = headers;
            return response;
        } catch (SdkException e) {
            throw e;
        } catch (Throwable e) {
            throw new SdkException("http连接失败 - ConnectionException");
        } finally {
            // disconnect runs in finally, so it happens after success and after failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
