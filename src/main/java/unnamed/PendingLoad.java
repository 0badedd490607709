/*
 * Mutable flag and request describing one load in progress.
 */
package unnamed;

/**
 * 一次进行中的加载；被取消后结果不再交付。
 */
public final class PendingLoad {
    public boolean cancelled;
    public LoadRequest request;
}
