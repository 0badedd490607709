/*
 * Interface of three no-argument callbacks; implementations hold whatever state they need.
 */
package unnamed;

/**
 * 在主线程排定广告展示任务：稍后展示、展示超时、立即执行展示任务。
 */
public interface TaskHost {
    void postTask();

    void scheduleTimeout();

    void runTask();
}
