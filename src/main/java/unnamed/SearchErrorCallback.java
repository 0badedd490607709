/*
 * Single-method callback that receives one location result as a SearchError.
 */
package unnamed;

/**
 * 接收一次定位结果
 */
public interface SearchErrorCallback {
    void onResult(SearchError error);
}
