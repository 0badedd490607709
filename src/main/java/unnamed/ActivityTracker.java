/*
 * Holds process-wide static state: the current foreground page and a Handler on the main looper
 * used to dispatch work.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 记录前台页面，并提供切到主线程执行的方法。生命周期回调每个进程只注册一次。
 */
public final class ActivityTracker {
    public static boolean registered;
    /** 当前处于前台的页面 */
    public static WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Bound to the main looper when the class loads, so posts always reach the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnMain(Runnable runnable) {
        // On the main thread the task runs synchronously before this method returns; from other
        // threads it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
