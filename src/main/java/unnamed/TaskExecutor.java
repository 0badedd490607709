/*
 * Executor whose execute hands each runnable straight to the shared ThreadPoolManager pool;
 * instance and defaultExecutor refer to the same single object.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 地图 SDK 内部复本的后台执行器：任务交给 {@link ThreadPoolManager} 的全局线程池。
 */
public final class TaskExecutor implements Executor {
    public static final TaskExecutor instance = new TaskExecutor();
    public static final TaskExecutor defaultExecutor = instance;

    @Override
    public final void execute(Runnable runnable) {
        ThreadPoolManager.INSTANCE.threadPool.execute(runnable);
    }
}
