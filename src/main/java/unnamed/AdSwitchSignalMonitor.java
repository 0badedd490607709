/*
 * Watches app-wide signals that can change the ad switch state and feeds them to its providers on
 * one background thread. start2 does one-time setup under lock (HandlerThread, Handler, network
 * and lifecycle callbacks). It claims the registration flags under the lock and registers outside
 * it, so repeated or concurrent calls register each system callback once. A failure clears the
 * claimed flags so that a later call can retry. postSignal and scheduleCheck read the handler
 * under the same lock and hand work to it, and the checkScheduled flag keeps at most one delayed
 * check pending.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.fenrizo.ads.gromore.GroMoreManager;

public final class AdSwitchSignalMonitor {
    public static final AdSwitchSignalMonitor INSTANCE = new AdSwitchSignalMonitor(PrimaryProvider.DEFAULT, ConfigLoader.DEFAULT, TertiaryProvider.DEFAULT);

    public final PrimaryProvider primaryProvider;
    public final ConfigLoader secondaryProvider;
    public final TertiaryProvider registrar;
    public final Object lock = new Object();
    public boolean monitoring;
    public boolean signalReady;
    public boolean networkRegistered;
    public boolean lifecycleRegistered;
    public boolean checkScheduled;
    public int scheduledCount;
    public HandlerThread handlerThread;
    public Handler handler;
    public NetworkChangeCallback networkCallback;
    public LifecycleCallbacks lifecycleCallbacks;
    /**
     * These three objects are created once per monitor and passed as callbacks, so postDelayed,
     * removeCallbacks and the providers see the same instances.
     */
    public final TaskRunnable periodicCheck = new TaskRunnable(2, this);
    public final AdListenerAdapter lifecycleCheck = new AdListenerAdapter(0, this);
    public final GdtAdAdapter switchCallback = new GdtAdAdapter(1, this);

    public AdSwitchSignalMonitor(PrimaryProvider primaryProvider, ConfigLoader secondaryProvider, TertiaryProvider registrar) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.registrar = registrar;
    }

    public final void start2(Context context, AdRequest request) {
        // These start as true so that a throw before the flags are claimed leaves the catch block
        // unable to clear registrations this call never made.
        boolean networkWasRegistered = true;
        boolean lifecycleWasRegistered = true;
        try {
            Application application = null;
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                }
            }
            // Without an Application context nothing is set up and no state changes.
            if (application == null) {
                return;
            }
            boolean started = false;
            synchronized (lock) {
                if (!monitoring) {
                    handlerThread = new HandlerThread("AdSwitchSignalMonitor");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                    networkCallback = new NetworkChangeCallback(0, this);
                    lifecycleCallbacks = new LifecycleCallbacks(1, this);
                    monitoring = true;
                    signalReady = true;
                    started = true;
                }
                // Remembers whether each registration was already claimed, then claims it; only
                // the call that flips a flag from false registers that callback below.
                networkWasRegistered = networkRegistered;
                lifecycleWasRegistered = lifecycleRegistered;
                if (!networkRegistered) {
                    networkRegistered = true;
                }
                if (!lifecycleRegistered) {
                    lifecycleRegistered = true;
                }
            }
            // prepare, load and register run on every call, not only the first.
            primaryProvider.prepare(application, request);
            if (started) {
                // Record the initial signal state the first time monitoring starts.
                PrimaryProvider provider = this.primaryProvider;
                try {
                    // The initial device snapshot is collected only when this call created the
                    // thread; if collection fails, the error is ignored and the previous snapshot
                    // stays.
                    DeviceSnapshot state = DeviceSignals.collect(application, request);
                    synchronized (provider.lock) {
                        provider.snapshot = state;
                    }
                } catch (Throwable ignored) {
                }
            }
            secondaryProvider.load(application, lifecycleCheck);
            registrar.register(application, switchCallback);
            if (!lifecycleWasRegistered) {
                registerLifecycleCallbacks(application);
            }
            if (!networkWasRegistered) {
                registerNetworkCallback(application);
            }
        } catch (Throwable e) {
            // Rolls back only the flags this call claimed, so a later start2 tries that
            // registration again; flags that were already set stay.
            synchronized (lock) {
                if (!networkWasRegistered) {
                    networkRegistered = false;
                }
                if (!lifecycleWasRegistered) {
                    lifecycleRegistered = false;
                }
            }
        }
    }

    public final void postSignal(String str) {
        try {
            Handler handlerRef;
            synchronized (lock) {
                handlerRef = this.handler;
            }
            // Before start2 has created the handler, the signal is dispatched directly on the
            // calling thread; afterwards it runs on the monitor thread.
            if (handlerRef == null) {
                primaryProvider.dispatch(str);
            } else {
                handlerRef.post(new PostSignalRunnable(1, this, str));
            }
        } catch (Throwable e) {
        }
    }

    public final void scheduleCheck() {
        try {
            Handler handler;
            synchronized (lock) {
                // No check is queued until monitoring has started, or while one is already
                // pending.
                if (!monitoring || !signalReady || checkScheduled) {
                    return;
                }
                handler = this.handler;
                if (handler == null) {
                    return;
                }
                checkScheduled = true;
            }
            // Removing any queued copy before posting keeps at most one periodicCheck in the
            // queue; the delay comes from GroMoreManager.getRetryDelayMillis.
            handler.removeCallbacks(periodicCheck);
            handler.postDelayed(periodicCheck, GroMoreManager.getRetryDelayMillis());
        } catch (Throwable e) {
        }
    }

    public final void registerNetworkCallback(Application application) {
        try {
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
            NetworkChangeCallback networkChangeCallback;
            synchronized (lock) {
                networkChangeCallback = this.networkCallback;
            }
            if (connectivityManager != null && networkChangeCallback != null) {
                connectivityManager.registerDefaultNetworkCallback(networkChangeCallback);
                return;
            }
            // A missing manager or callback clears the flag just as a throw does, so registration
            // can be retried on a later start2.
            synchronized (lock) {
                this.networkRegistered = false;
            }
        } catch (Throwable e) {
            synchronized (lock) {
                this.networkRegistered = false;
            }
        }
    }

    public final void registerLifecycleCallbacks(Application application) {
        try {
            LifecycleCallbacks callbacks;
            synchronized (lock) {
                callbacks = this.lifecycleCallbacks;
            }
            if (callbacks != null) {
                application.registerActivityLifecycleCallbacks(callbacks);
                return;
            }
            // As with the network callback, missing callbacks clear the flag so a later start2 can
            // retry.
            synchronized (lock) {
                this.lifecycleRegistered = false;
            }
        } catch (Throwable e) {
            synchronized (lock) {
                this.lifecycleRegistered = false;
            }
        }
    }
}
