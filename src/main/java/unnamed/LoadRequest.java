/*
 * Links a load request to the LoadTask that runs it; task starts null.
 */
package unnamed;

/**
 * 加载请求，持有执行它的任务。
 */
public final class LoadRequest {
    public LoadTask task;
}
