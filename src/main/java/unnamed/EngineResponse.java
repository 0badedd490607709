/*
 * Immutable holder for one engine network reply: its request id, body, status text and optional
 * extra bytes.
 */
package unnamed;

/**
 * 引擎网络请求的应答：请求编号、应答体、应答说明文字与附加数据（没有时为 null）。
 */
public final class EngineResponse {
    public final int requestId;
    public final byte[] body;
    public final String text;
    public final byte[] extra;

    public EngineResponse(int requestId, byte[] body, String text, byte[] extra) {
        this.requestId = requestId;
        this.body = body;
        this.text = text;
        this.extra = extra;
    }
}
