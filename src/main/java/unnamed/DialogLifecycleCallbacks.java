/*
 * Watches activity lifecycle events. When the watched activity is destroyed, it dismisses the
 * window that activity owns and unregisters itself. Kind 0 casts window to Dialog and any other
 * kind casts it to PopupWindow, so the kind must match the object passed in. All other lifecycle
 * events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.PopupWindow;

/**
 * 所属 Activity 销毁时关闭权限说明窗口（kind 0 为 Dialog，1 为 PopupWindow），并注销自身。
 */
public final class DialogLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Object window;
    public final int kind;
    public final Activity activity;

    public DialogLifecycleCallbacks(Object window, int kind, Activity activity) {
        this.window = window;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Callbacks registered on the Application fire for every activity, so any other activity
        // is skipped.
        if (destroyed != this.activity) {
            return;
        }
        if (this.kind == 0) {
            Dialog dialog = (Dialog) this.window;
            // Only a window that is still showing is dismissed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            PopupWindow popupWindow = (PopupWindow) this.window;
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Unregisters from both the activity and the application, covering whichever one it was
        // registered on. Removing it from a list that does not hold it has no effect.
        destroyed.unregisterActivityLifecycleCallbacks(this);
        destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
