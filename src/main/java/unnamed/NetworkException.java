/*
 * Unchecked exception that carries a separate detail string besides its message.
 */
package unnamed;

/**
 * SDK 内部网络请求失败（连接、socket、服务不可用等）；detail 为可上报的说明。
 */
public class NetworkException extends RuntimeException {
    public final String detail;

    public NetworkException(String message, String detail) {
        super(message);
        this.detail = detail;
    }
}
