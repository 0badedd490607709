/*
 * Checked exception that carries only a message.
 */
package unnamed;

/**
 * 地图 SDK 内部复本的受检异常（参数缺失、网络请求失败等）。
 */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
