/*
 * Holds the task's loader as a plain Object, so readers must cast it.
 */
package unnamed;

/**
 * 加载任务，持有加载结果所在的槽位。
 */
public final class LoadTask {
    public Object loader;
}
