/*
 * Receives the wait in milliseconds before the next retry of a failed report.
 */
package unnamed;

/**
 * 统计上报失败后的重试回调：millis 为下次重试前的等待时间（毫秒）。
 */
public interface RetryListener {
    void onRetryDelay(int millis);
}
