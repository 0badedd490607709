/*
 * Concrete BaseScheduledTask that only passes group, delay, interval and the repeat flag to its
 * parent.
 */
package unnamed;

public final class ScheduledTask extends BaseScheduledTask {
    public ScheduledTask(TaskGroup group, long delay, long interval, boolean repeat) {
        super(group, delay, interval, repeat);
    }
}
