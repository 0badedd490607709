/*
 * Holder for a response body as bytes and its headers map.
 */
package unnamed;

import java.util.Map;

/**
 * SDK 内部网络请求的响应：响应体与响应头。
 */
public final class NetworkResponse {
    public byte[] data;
    public Map headers;
}
