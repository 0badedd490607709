/*
 * Holds one HTTP response; the body array reference is stored as given, not copied.
 */
package unnamed;

/**
 * 一次 HTTP 请求的结果：状态码、应答体与状态说明。
 */
public final class HttpResult {
    public final int code;
    public final byte[] body;
    public final String message;

    public HttpResult(int code, byte[] body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }
}
