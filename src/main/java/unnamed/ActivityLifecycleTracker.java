/*
 * Keeps the static foreground-page reference in ActivityTracker up to date. Only the resume and
 * destroy callbacks do anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 把前台页面记到 {@link ActivityTracker#current}（也是反馈弹窗的后备页面 {@link AdFeedbackManager#activityRef}），页面销毁时清掉。
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume stores one new WeakReference in both static fields.
        AdFeedbackManager.activityRef = ActivityTracker.current = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed page is still the current one, so a newer
        // page that has already resumed stays recorded. AdFeedbackManager.activityRef is not
        // changed here.
        if (ActivityTracker.current.get() == activity) {
            ActivityTracker.current = new WeakReference<>(null);
        }
    }
}
