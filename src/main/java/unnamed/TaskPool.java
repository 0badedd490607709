/*
 * Tracks scheduled tasks in a concurrent map keyed by task, so callers can call containsTask
 * before putTask to avoid adding a task twice. shutdown cancels every recorded future with
 * interruption, empties the map, and stops the executor only if one was set.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 定时任务池：记下已排入的任务与其 Future，同一任务不重复排入。
 */
public final class TaskPool {
    public ThreadPoolExecutor executor;
    /** 交给任务的结束回调 */
    public TaskTracker listener;
    public final ConcurrentHashMap<ManagedTask, Future> tasks = new ConcurrentHashMap<>();

    public boolean containsTask(ManagedTask task) {
        return tasks.containsKey(task);
    }

    public void putTask(ManagedTask task, Future future) {
        tasks.put(task, future);
    }

    /** 取消全部任务并关闭线程池。 */
    public void shutdown() {
        for (Future future : tasks.values()) {
            future.cancel(true);
        }
        tasks.clear();
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
