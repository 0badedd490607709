/*
 * A single main-looper Handler created when the class loads; the private constructor prevents
 * instances.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 的共享持有者
 */
public final class Threads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Threads() {
    }
}
