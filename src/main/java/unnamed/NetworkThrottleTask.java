/*
 * Runs one of two jobs on a shared NetworkMonitor, chosen by mode. Mode 0 carries out a scheduled
 * "network" dispatch. Any other mode is a throttled request to dispatch. Both read and write the
 * monitor's lastTime and dispatchPending under its lock, and call dispatchWithState only after
 * releasing it.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public final class NetworkThrottleTask implements Runnable {
    public final int mode;
    public final NetworkMonitor monitor;

    public NetworkThrottleTask(NetworkMonitor networkMonitor, int mode) {
        this.mode = mode;
        this.monitor = networkMonitor;
    }

    @Override
    public final void run() {
        long delay;
        switch (this.mode) {
            case 0:
                NetworkMonitor networkMonitor = this.monitor;
                // Clearing the pending flag before dispatching lets a request that arrives during
                // the dispatch schedule a new one.
                synchronized (networkMonitor.lock) {
                    networkMonitor.dispatchPending = false;
                    networkMonitor.lastTime = SystemClock.elapsedRealtime();
                }
                networkMonitor.dispatchWithState("network");
                return;
            default:
                // Dispatches at most once every 5 seconds; otherwise schedules one delayed dispatch.
                NetworkMonitor networkMonitor2 = this.monitor;
                networkMonitor2.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                boolean dispatchNow = false;
                Handler handler;
                synchronized (networkMonitor2.lock) {
                    handler = networkMonitor2.workerHandler;
                    long lastTime = networkMonitor2.lastTime;
                    long elapsed = elapsedRealtime - lastTime;
                    // A lastTime of 0 or less means nothing has been dispatched yet, so the
                    // request fires at once. For example, a last dispatch at 12000 ms and now at
                    // 14000 ms gives elapsed 2000, so one dispatch is posted 3000 ms later.
                    if (lastTime <= 0 || elapsed >= 5000) {
                        networkMonitor2.lastTime = elapsedRealtime;
                        networkMonitor2.dispatchPending = false;
                        dispatchNow = true;
                        delay = 0;
                    } else if (networkMonitor2.dispatchPending) {
                        // A delayed dispatch is already queued, so this request is dropped; a
                        // delay of 0 skips the post below.
                        delay = 0;
                    } else {
                        delay = 5000 - elapsed;
                        networkMonitor2.dispatchPending = true;
                    }
                }
                if (dispatchNow) {
                    networkMonitor2.dispatchWithState("network");
                    return;
                } else if (handler != null && delay > 0) {
                    handler.postDelayed(networkMonitor2.reportTask, delay);
                    return;
                } else {
                    return;
                }
        }
    }
}
