/*
 * Single mutable slot for the current pending load, if any.
 */
package unnamed;

/**
 * 控制器上进行中的开屏加载，读写时对本对象加锁。
 */
public final class PendingLoadHolder {
    public PendingLoad pendingLoad;
}
