/*
 * Runs reporting tasks for one shared instance, triggered by network readiness and fed the
 * application and request held in its fields. Fields are read under lock and the work is done
 * outside it. onNetworkReady and dispatchWithState take a snapshot of the handler, application and
 * request. dispatchTask then posts a TrackingTask to the worker handler, or runs it on the calling
 * thread when there is no handler. registerLifecycle and registerNetwork attach callbacks that
 * must already be stored in the fields, and they clear the matching flag when that fails.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 监听生命周期与网络变化并分发上报任务
 */
public final class NetworkMonitor {

    /**
     * Guards the mutable fields below; in this class it is never held while a task runs or a
     * system call is made.
     */
    public final Object lock = new Object();
    public final NetworkThrottleTask reportTask = new NetworkThrottleTask(this, 0);

    public Application application;
    public AdRequest appInfo;

    public long lastTime;

    public boolean lifecycleActive;
    public boolean lifecycleRegistered;
    public NetworkChangeCallback networkCallback;
    public boolean networkActive;
    /** A delayed network dispatch is queued (see NetworkThrottleTask). */
    public boolean dispatchPending;
    public Handler workerHandler;
    public HandlerThread workerThread;
    public LifecycleCallbacks lifecycleCallbacks;

    public boolean flagL;
    public boolean flagM;
    public int retryCount;

    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static void onNetworkReady(NetworkMonitor safeExecutor) {
        try {
            Handler handler;
            synchronized (safeExecutor.lock) {
                handler = safeExecutor.workerHandler;
            }
            // Without a worker handler the dispatch runs on the caller's thread, which for a
            // network callback is the thread the system delivers it on; any failure is swallowed.
            if (handler == null) {
                safeExecutor.dispatchWithState("network");
            } else {
                handler.post(new NetworkThrottleTask(safeExecutor, 1));
            }
        } catch (Throwable e) {
        }
    }

    public final void dispatchTask(AdRequest appInfo, Context context, String trigger) {
        Handler handler;
        // Until appInfo is set, dispatchWithState passes null here and nothing is dispatched.
        if (appInfo == null) return;
        synchronized (this.lock) {
            handler = this.workerHandler;
        }
        TrackingTask trackingTask = new TrackingTask(appInfo, context, trigger);
        if (handler != null) {
            handler.post(trackingTask);
        } else {
            trackingTask.run();
        }
    }

    public final void dispatchWithState(String trigger) {
        Application application;
        AdRequest appInfo;
        synchronized (this.lock) {
            application = this.application;
            appInfo = this.appInfo;
        }
        dispatchTask(appInfo, application, trigger);
    }

    public final void registerLifecycle(Application application) {
        try {
            LifecycleCallbacks lifecycleCallbacks;
            synchronized (this.lock) {
                lifecycleCallbacks = this.lifecycleCallbacks;
            }
            // Registration needs lifecycleCallbacks to be set first; if it is missing or
            // registration throws, lifecycleRegistered is cleared.
            if (lifecycleCallbacks == null) {
                synchronized (this.lock) {
                    this.lifecycleRegistered = false;
                }
            } else {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Throwable e) {
            synchronized (this.lock) {
                this.lifecycleRegistered = false;
            }
        }
    }

    public final void registerNetwork(Application application) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
            NetworkChangeCallback networkChangeCallback;
            synchronized (this.lock) {
                networkChangeCallback = this.networkCallback;
            }
            // Registration needs both the system service and a stored callback; if either is
            // missing, or the call throws, networkActive is cleared.
            if (connectivityManager == null || networkChangeCallback == null) {
                synchronized (this.lock) {
                    this.networkActive = false;
                }
            } else {
                connectivityManager.registerDefaultNetworkCallback(networkChangeCallback);
            }
        } catch (Throwable e) {
            synchronized (this.lock) {
                this.networkActive = false;
            }
        }
    }
}
