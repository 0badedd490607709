/*
 * Base for named schedulable items: subclasses supply computeTime, and toString returns the name.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

/**
 * 带名称的调度项基类，时间计算由子类实现。
 */
public abstract class ScheduledItem 
{
    public final String name;
    public final boolean enabled;
    public long lastUpdate;
    public TaskQueue observer;

    public ScheduledItem(String name, boolean enabled)
    {
        this.name = name;
        this.enabled = enabled;
        // lastUpdate starts at -1 until it is set elsewhere.
        this.lastUpdate = -1L;
    }

    public abstract long computeTime();

    @Override
    public final String toString()
    {
        return this.name;
    }
}
