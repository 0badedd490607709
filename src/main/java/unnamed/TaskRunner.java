/*
 * Runs the task's work synchronously on the calling thread by calling onSearchFinished on its
 * taskData.
 */
package unnamed;

/**
 * 在当前线程执行一个 PrioritizedTask 的工作：让其收集器完成本轮查找并交付结果。
 */
public final class TaskRunner {
    public void execute(PrioritizedTask task) throws Exception {
        task.taskData.onSearchFinished();
    }
}
