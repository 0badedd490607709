/*
 * Runs runTask and logs any Throwable instead of passing it on, then notifies the listener in
 * finally, so the tracker sees every task end.
 */
package unnamed;

/**
 * 交给 {@link ThreadPoolManager} 执行的任务：执行完（包括抛出异常）后通知 listener。
 */
public abstract class ManagedTask implements Runnable {
    public TaskTracker listener;

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (listener != null) {
                listener.onTaskFinished(this);
            }
        }
    }
}
