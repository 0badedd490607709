/*
 * Mutable settings for a PoolConfig, with capacity fixed at 30 and priority defaulting to
 * PoolConfig.DEFAULT_PRIORITY. build passes the builder itself to PoolConfig, then clears
 * threadFactory, threadName and daemon, so a reused builder starts with those three unset.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;

public final class ExecutorBuilder {
    public final int capacity;
    public Boolean daemon;
    public int priority = PoolConfig.DEFAULT_PRIORITY;
    public String threadName;
    public ThreadFactory threadFactory;
    public int poolSize;
    public long keepAlive;
    public LinkedBlockingQueue workQueue;

    public final PoolConfig build() {
        PoolConfig poolConfig = new PoolConfig(this);
        this.threadFactory = null;
        this.threadName = null;
        this.daemon = null;
        return poolConfig;
    }

    public ExecutorBuilder() {
        this.capacity = 30;
    }
}
