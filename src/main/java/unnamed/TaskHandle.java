/*
 * Interface with no shared state: one liveness check and one teardown call.
 */
package unnamed;

/**
 * 一次广告展示的句柄：控制器是否仍有效、销毁控制器。
 */
public interface TaskHandle {
    boolean isAlive();

    void destroy3();
}
