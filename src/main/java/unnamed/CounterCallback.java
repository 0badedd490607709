/*
 * One method that is given a length of use in seconds.
 */
package unnamed;

/**
 * 统计回调：累加一段使用时长（秒）。
 */
public interface CounterCallback {
    void accumulateDuration(int seconds);
}
