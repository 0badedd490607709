/*
 * A single-method callback that schedules an action after a delay in milliseconds.
 */
package unnamed;

/**
 * 延后执行一个任务。
 */
public interface AdBidder {
    void postDelayed2(RunnableAction runnableAction, long delayMillis);
}
