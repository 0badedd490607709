/*
 * Behaviour depends on kind. Kind 2 registers a screen-capture callback per started activity and
 * unregisters it on stop. Any other kind counts started activities and signals only when the count
 * goes from zero to one. Callbacks other than started and stopped do nothing for every kind.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用回到前台时发信号：kind 1 给广告开关监听（"lifecycle" 信号），其余给收益上报（立即补传）。
 * kind 2 在每个前台页面上登记截屏回调（Android 14 起），截屏交给截屏信号源。
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Object target;
    public int startedCount;
    /**
     * Maps each activity to the callback registered for it, so stop can unregister exactly that
     * one; the value is typed Object because ScreenCaptureCallback exists only from API 34.
     */
    public final java.util.HashMap<Activity, Object> captureCallbacks = new java.util.HashMap<>();

    public LifecycleCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (kind == 2) {
            // containsKey stops a second registration if start repeats without an intervening
            // stop.
            if (android.os.Build.VERSION.SDK_INT >= 34 && !captureCallbacks.containsKey(activity)) {
                // Each capture creates and runs a new DeferredAction of kind 1 with the target and
                // this activity.
                Activity.ScreenCaptureCallback callback = () -> new DeferredAction(1, target, activity).run();
                try {
                    activity.registerScreenCaptureCallback(activity.getMainExecutor(), callback);
                    // Stored only after registration succeeds, so a failed registration is never
                    // unregistered later.
                    captureCallbacks.put(activity, callback);
                } catch (Throwable ignored) {
                }
            }
            return;
        }
        startedCount++;
        // Example: A starts (1, signal), B starts (2), A stops (1), B stops (0), A starts again
        // (1, signal).
        if (startedCount != 1) {
            return;
        }
        if (kind == 1) {
            ((AdSwitchSignalMonitor) target).postSignal("lifecycle");
        } else {
            ((NetworkMonitor) target).dispatchWithState("foreground");
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (kind == 2) {
            Object callback = captureCallbacks.remove(activity);
            // The version check guards the cast, since the callback type only exists from API 34.
            if (callback != null && android.os.Build.VERSION.SDK_INT >= 34) {
                try {
                    activity.unregisterScreenCaptureCallback((Activity.ScreenCaptureCallback) callback);
                } catch (Throwable ignored) {
                }
            }
            return;
        }
        // The floor at zero keeps an unmatched stop, such as one for an activity started before
        // registration, from making the count negative.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
