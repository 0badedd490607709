/*
 * Handles one rewarded-video load for an AdSession. The shared handled flag means only the first
 * of onLoaded or onLoadFailed to fire is acted on; the later one is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 激励视频加载监听（按广告类型加载的路径）：加载成功且控制器未销毁时排定展示，失败报给调用方并销毁控制器。
 * 加载结果只交付一次。
 */
public final class RewardLoadListener extends RewardAdListener {
    public final AdSession session;
    public final AdLoader param;
    public final AdWrapper callback;
    public final AtomicBoolean handled;

    public RewardLoadListener(AdSession session, AdLoader param, AdWrapper callback, AtomicBoolean handled) {
        this.session = session;
        this.param = param;
        this.callback = callback;
        this.handled = handled;
    }

    @Override
    public void onLoaded() {
        // The flag is claimed even when the session is no longer alive, so a failure callback that
        // arrives later is ignored as well.
        if (handled.compareAndSet(false, true) && session.isAlive()) {
            session.postTask();
        }
    }

    @Override
    public void onLoadFailed(int code, String message) {
        if (handled.compareAndSet(false, true)) {
            callback.onLoadFailed(new AdConfig(code, 0, message));
            // The caller is told about the failure first, and only then is the session destroyed.
            session.destroy3();
        }
    }

    @Override
    public void onShowFailed(int code, String message) {
        // This does not check handled, so show failures are reported on every call.
        callback.onLoadFailed(new AdConfig(code, 0, message));
    }
}
