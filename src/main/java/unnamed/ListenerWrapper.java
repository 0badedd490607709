/*
 * Adapts the lifecycle callbacks inherited from SystemUtils to an AdListener: onInit, onStop and
 * onRelease become shown, closed and clicked. bind and deliverCached both pass an AdConfig through
 * onLoadFailed.
 */
package unnamed;

/**
 * 把加载与展示事件转给广告回调：展示、关闭、点击，以及加载失败（错误码与原因）。
 */
public final class ListenerWrapper extends SystemUtils {
    public final AdListener listener;

    public ListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    /** 广告已展示 */
    @Override
    public final void onInit() {
        listener.onShown();
    }

    /** 广告已关闭 */
    @Override
    public final void onStop() {
        listener.onClosed();
    }

    /** 广告被点击 */
    @Override
    public final void onRelease() {
        listener.onClicked();
    }

    /** 加载失败 */
    @Override
    public final void bind(AdConfig error) {
        onLoadFailed(error);
    }

    /**
     * This is the single path for failures, so an error from bind and a cached result report the
     * same code and message; error must not be null.
     */
    public final void onLoadFailed(AdConfig error) {
        listener.onError(error.code, error.message);
    }

    /**
     * 检查阶段就得出的结果直接交付
     */
    public final void deliverCached(AdConfig result) {
        onLoadFailed(result);
    }
}
