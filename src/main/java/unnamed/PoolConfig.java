/*
 * Turns builder settings into fixed pool parameters and also serves as the pool's thread factory.
 * A non-positive pool size falls back to defaultPoolSize, maximumPoolSize always equals
 * corePoolSize, and a missing queue becomes a LinkedBlockingQueue bounded by builder.capacity.
 * Each thread comes from the builder's factory, or the platform default factory, and is then
 * renamed, marked daemon and given the priority.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 由 {@link ExecutorBuilder} 生成的线程池参数，同时是池的线程工厂：线程名为 threadName-序号，
 * 按设定的守护标志与优先级创建。
 */
public final class PoolConfig implements ThreadFactory {
    public static final int DEFAULT_PRIORITY = Thread.NORM_PRIORITY;
    /**
     * This is at least 2 and otherwise processors plus one: 1 processor gives 2, and 8 processors
     * give 9.
     */
    public static final int defaultPoolSize = Math.max(2, Runtime.getRuntime().availableProcessors() + 1);

    public final int corePoolSize;
    public final int maximumPoolSize;
    public final long keepAliveTime;
    public final BlockingQueue workQueue;
    public final String threadName;
    public final Boolean daemon;
    public final int priority;
    public final ThreadFactory threadFactory;
    /**
     * One counter is shared by every thread this factory makes, so names run threadName-1,
     * threadName-2 and so on. It only advances when a name is set.
     */
    public final AtomicInteger counter = new AtomicInteger(1);

    public PoolConfig(ExecutorBuilder builder) {
        this.corePoolSize = builder.poolSize > 0 ? builder.poolSize : defaultPoolSize;
        this.maximumPoolSize = this.corePoolSize;
        this.keepAliveTime = builder.keepAlive;
        this.workQueue = builder.workQueue != null ? builder.workQueue : new LinkedBlockingQueue(builder.capacity);
        this.threadName = builder.threadName;
        this.daemon = builder.daemon;
        this.priority = builder.priority;
        this.threadFactory = builder.threadFactory != null ? builder.threadFactory : Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = threadFactory.newThread(runnable);
        if (threadName != null) {
            thread.setName(threadName + "-" + counter.getAndIncrement());
        }
        // A null daemon flag keeps whatever the underlying factory chose.
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        // Priority is always applied, and setPriority throws IllegalArgumentException for a value
        // outside MIN_PRIORITY..MAX_PRIORITY.
        thread.setPriority(priority);
        return thread;
    }
}
