/*
 * Background looper thread named SensorProxy whose only job is to install a SensorSceneHandler,
 * bound to its own looper, into the tracker.
 */
package unnamed;

import android.os.HandlerThread;

/**
 * 传感器代理的工作线程：循环就绪后在其上建立场景处理器，交给代理。
 */
public final class SensorWorkerThread extends HandlerThread {
    public final SensorTracker tracker;

    public SensorWorkerThread(SensorTracker tracker) {
        super("SensorProxy");
        this.tracker = tracker;
    }

    @Override
    protected void onLooperPrepared() {
        // Runs on the new thread once its looper exists, so tracker.listener stays null until
        // start() reaches this point.
        tracker.listener = new SensorSceneHandler(tracker, getLooper());
    }
}
