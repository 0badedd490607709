/*
 * Listens for one rewarded-video load and passes failures on to the wrapped AdWrapper. Each
 * failure becomes an AdConfig that holds the code and message, with 0 in the middle slot. The
 * shared completed flag is claimed by compareAndSet, so only the first load failure gets through
 * and later ones are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 激励视频加载监听（加载协调器的路径）：失败只报一次给包装后的回调；加载成功后由调用方展示。
 */
public final class RewardCallback extends RewardAdListener {
    public final Object owner;
    public final AdLoader session;
    public final AdWrapper delegate;
    public final AtomicBoolean completed;

    public RewardCallback(Object owner, AdLoader session, AdWrapper delegate, AtomicBoolean completed) {
        this.owner = owner;
        this.session = session;
        this.delegate = delegate;
        this.completed = completed;
    }

    @Override
    public void onLoadFailed(int code, String message) {
        if (completed.compareAndSet(false, true)) {
            delegate.onLoadFailed(new AdConfig(code, 0, message));
        }
    }

    @Override
    public void onShowFailed(int code, String message) {
        // This does not check completed, so every show failure reaches the delegate, even after a
        // load failure has been reported.
        delegate.onLoadFailed(new AdConfig(code, 0, message));
    }
}
