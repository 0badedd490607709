/*
 * Delay scheduler whose DEFAULT instance relies entirely on the interface's default method.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时执行一个任务，例如收益上传失败后的重试。缺省实现投递到主线程。
 */
public interface SignalListener {
    SignalListener DEFAULT = new SignalListener() {
    };

    default void schedule(Runnable task, long delayMillis) {
        // Creates a new main-looper Handler for each call; negative delays are clamped to zero.
        new Handler(Looper.getMainLooper()).postDelayed(task, Math.max(0L, delayMillis));
    }
}
