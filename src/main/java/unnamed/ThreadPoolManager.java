/*
 * Runs tasks on one shared thread pool built in the static initializer. Each accepted task is
 * recorded with its Future in taskMap, so the same task object is not queued twice. submitTask
 * checks the map, gives the task the shared taskListener, hands it to the executor and stores the
 * Future only when the executor accepts it. If building the executor throws, threadPool stays null
 * and submitTask does nothing.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager {
    public ConcurrentHashMap taskMap;
    public TaskTracker taskListener;
    public ThreadPoolExecutor threadPool;
    public static final ThreadPoolManager INSTANCE;

    static {
        ExecutorBuilder poolConfigBuilder = new ExecutorBuilder();
        poolConfigBuilder.poolSize = PoolConfig.defaultPoolSize;
        poolConfigBuilder.keepAlive = 30;
        poolConfigBuilder.threadName = "amap-global-threadPool";
        PoolConfig build = new PoolConfig(poolConfigBuilder);
        poolConfigBuilder.threadName = null;
        ThreadPoolManager manager = new ThreadPoolManager();
        manager.taskMap = new ConcurrentHashMap();
        manager.taskListener = new TaskTracker(14, manager);
        try {
            manager.threadPool = new ThreadPoolExecutor(build.corePoolSize, build.maximumPoolSize, build.keepAliveTime, TimeUnit.SECONDS, build.workQueue, build);
            // Core threads also stop after the keep-alive time, so an idle pool can shrink to zero
            // threads.
            manager.threadPool.allowCoreThreadTimeOut(true);
        } catch (Throwable th) {
            ErrorLogger2.logError("TPool", "ThreadPool", th);
            th.printStackTrace();
        }
        INSTANCE = manager;
    }

    public final synchronized void submitTask(ManagedTask managedTask) {
        boolean alreadySubmitted;
        Future future;
        synchronized (this) {
            try {
                // Duplicate detection goes by the task's equals and hashCode as the map key. A
                // failed lookup counts as not yet submitted.
                alreadySubmitted = this.taskMap.containsKey(managedTask);
            } catch (Throwable th) {
                ErrorLogger2.logError("TPool", "contain", th);
                th.printStackTrace();
                alreadySubmitted = false;
            }
        }
        if (!alreadySubmitted) {
            ThreadPoolExecutor threadPoolExecutor = this.threadPool;
            if (threadPoolExecutor != null && !threadPoolExecutor.isShutdown()) {
                // The listener is set before submit, so it is already in place when a worker
                // thread starts the task.
                managedTask.listener = this.taskListener;
                try {
                    future = this.threadPool.submit(managedTask);
                } catch (RejectedExecutionException e) {
                    ErrorLogger2.logError("TPool", "addTask", e);
                    future = null;
                }
                // A rejected task gets no map entry, so a later call may submit the same task
                // again.
                if (future != null) {
                    synchronized (this) {
                        try {
                            this.taskMap.put(managedTask, future);
                        } catch (Throwable th2) {
                            ErrorLogger2.logError("TPool", "addQueue", th2);
                            th2.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
