/*
 * Unit of work that can be ordered in a priority queue and reports its progress to an optional
 * handler. compareTo orders tasks by the priority of their radius and falls back to the sequence
 * number. run executes the task through a fresh TaskRunner. When the handler is not immediate, run
 * posts messages 2 (start), 1 (error, with the exception and its message) and 3 (finish); an
 * immediate handler instead gets onError called directly.
 */
package unnamed;

import android.content.Context;

public final class PrioritizedTask implements Comparable, Runnable {
    public Context context;
    public TaskHandler handler;
    public NearbyBusTask taskData;
    public int retryCount;
    public int sequence;

    @Override
    public final int compareTo(Object o) {
        PrioritizedTask other = (PrioritizedTask) o;
        // Same priority: keep submission order
        if (this.taskData.radius == other.taskData.radius) {
            return this.sequence - other.sequence;
        }
        // The result is other minus this, so the task with the higher priorityOf value sorts
        // first.
        return StringFormatter.priorityOf(other.taskData.radius)
                - StringFormatter.priorityOf(this.taskData.radius);
    }

    @Override
    public final void run() {
        if (handler != null && !handler.immediate) {
            handler.sendMessage(handler.obtainMessage(2));
        }

        try {
            TaskRunner taskRunner = new TaskRunner();
            taskRunner.execute(this);
        } catch (Exception e) {
            e.getMessage();
            if (handler != null) {
                String msg = e.getMessage();
                if (handler.immediate) {
                    handler.onError(e);
                } else {
                    handler.sendMessage(handler.obtainMessage(1, new Object[]{e, msg}));
                }
            }
        }

        if (handler != null && !handler.immediate) {
            handler.sendMessage(handler.obtainMessage(3));
        }
    }
}
