/*
 * Pairs a Handler with the Runnable posted on it; cancel removes pending posts of that runnable
 * and does nothing if it has already run.
 */
package unnamed;

import android.os.Handler;

/**
 * 已排定的超时任务，可取消。
 */
public final class TimeoutHandle {
    public final Handler handler;
    public final Runnable task;

    public TimeoutHandle(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
