/*
 * A callback holding a kind tag and an owner. onTaskFinished acts only when the owner is a
 * ThreadPoolManager; in that case it removes the finished task from that manager's taskMap.
 */
package unnamed;

/**
 * 线程池任务结束的回调：把结束的任务从所属 {@link ThreadPoolManager} 的 taskMap 中移除，
 * 同一任务之后可以再次提交。
 */
public final class TaskTracker {
    public final int kind;
    public final Object owner;

    public TaskTracker(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onTaskFinished(ManagedTask task) {
        if (owner instanceof ThreadPoolManager) {
            ThreadPoolManager manager = (ThreadPoolManager) owner;
            // Locks the manager object itself, so the removal is serialized with other code that
            // synchronizes on it. Errors are logged, not rethrown.
            synchronized (manager) {
                try {
                    manager.taskMap.remove(task);
                } catch (Throwable e) {
                    ErrorLogger2.logError("TPool", "remove", e);
                }
            }
        }
    }
}
