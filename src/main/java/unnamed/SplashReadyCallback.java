/*
 * Races against a timeout task over one shared AtomicBoolean: whichever of onSuccess, onError or
 * the timeout sets it first wins, and the others do nothing.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 开屏加载前等 SDK 就绪的回调。与就绪超时任务共用 finished：先到的一方生效；就绪时取消超时并开始加载，
 * 初始化失败时把错误交给中继。控制器已销毁时什么也不做。
 */
public final class SplashReadyCallback implements InitCallback {
    public final AtomicBoolean finished;
    public final Handler handler;
    public final Runnable timeoutTask;
    public final AdShowController controller;
    public final Runnable loadTask;
    public final ListenerRelay relay;

    public SplashReadyCallback(AtomicBoolean finished, Handler handler, Runnable timeoutTask, AdShowController controller, Runnable loadTask, ListenerRelay relay) {
        this.finished = finished;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.controller = controller;
        this.loadTask = loadTask;
        this.relay = relay;
    }

    @Override
    public void onSuccess() {
        if (finished.compareAndSet(false, true)) {
            // Removes the pending timeout so it cannot fire later and report a second outcome.
            handler.removeCallbacks(timeoutTask);
            if (!controller.isDestroyed()) {
                // Loading is posted rather than run directly, so it runs on the handler's thread
                // after this callback returns.
                handler.post(loadTask);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (finished.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutTask);
            // Failure reaches the relay even if the controller is destroyed; only the success path
            // checks that.
            relay.fail(code, message);
        }
    }
}
