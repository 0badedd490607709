/*
 * Pairs a Runnable with the Activity it belongs to and, when run, dispatches on kind: kind 0
 * passes both to AdFacade.runIfAlive, and every other kind runs the task directly, but only while
 * the activity is neither finishing nor destroyed.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final int kind;

    public final Activity activity;
    public final Runnable task;

    public ActivityRunnable(Activity activity, Runnable task, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Runnable task = this.task;
        Activity activity = this.activity;

        switch (kind) {
            default: {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    task.run();
                }
                return;
            }
            case 0: {
                AdFacade.runIfAlive(activity, task);
            }
        }
    }
}
