/*
 * Holds screenshot-signal state guarded by lock. register stores the context and callback on every
 * call, but adds lifecycle callbacks only on the first call and only on API 34 or later.
 * screenshotSeen reports whether state equals 1.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * 截屏信号：Android 14 起在前台页面上登记截屏回调，截屏后通知广告开关监听（只通知一次）。
 * 读写状态时对 lock 加锁。
 */
public final class TertiaryProvider {
    public static final TertiaryProvider DEFAULT = new TertiaryProvider();

    public final Object lock = new Object();
    public Context appContext;
    /** 1 表示已经截过屏 */
    public int state;
    public GdtAdAdapter signal;
    public boolean registered;

    public final void register(Application application, GdtAdAdapter callback) {
        boolean first;
        synchronized (lock) {
            appContext = application;
            signal = callback;
            // first is decided inside the lock together with setting registered, so concurrent
            // register calls add the lifecycle callbacks at most once.
            first = !registered;
            registered = true;
        }
        if (first && Build.VERSION.SDK_INT >= 34) {
            application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(2, this));
        }
    }

    public final boolean screenshotSeen() {
        synchronized (lock) {
            return state == 1;
        }
    }

    /**
     * 记一条信号事件
     */
    public static void sendEvent(Context context, int type, String name) {
        Log.d("AdSwitchSignal", "event type=" + type + ", name=" + name);
    }
}
