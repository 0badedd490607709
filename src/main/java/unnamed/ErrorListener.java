/*
 * Callback that receives an error code and message when an operation fails.
 */
package unnamed;

/**
 * 出错回调
 */
public interface ErrorListener {
    void onError(int errorCode, String message);
}
