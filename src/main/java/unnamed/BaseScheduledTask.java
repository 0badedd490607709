/*
 * Holds the fixed timing of a task in a group: a first delay and, only when repeat is true, the
 * interval between later runs.
 */
package unnamed;

/**
 * 属于某个任务组的定时任务：首次延迟 delay 毫秒，repeat 为真时每隔 interval 毫秒重复。
 */
public abstract class BaseScheduledTask {
    public final TaskGroup group;
    public final long delay;
    public final long interval;
    public final boolean repeat;

    public BaseScheduledTask(TaskGroup group, long delay, long interval, boolean repeat) {
        this.group = group;
        this.delay = delay;
        this.interval = interval;
        this.repeat = repeat;
    }
}
