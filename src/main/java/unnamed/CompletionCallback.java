/*
 * Both a load error and a show failure are wrapped as new AdConfig(code, 0, message) and sent to
 * delegate.onLoadFailed, so the delegate cannot tell them apart. A successful load does nothing
 * here.
 */
package unnamed;

/**
 * 插屏门的全屏加载监听：失败（加载或展示）按错误码报给包装后的回调；加载成功后由调用方展示。
 */
public final class CompletionCallback extends FullScreenLoadListener {
    public final Object owner;
    public final AdWrapper delegate;
    public final AdLoader session;

    public CompletionCallback(Object owner, AdWrapper delegate, AdLoader session) {
        this.owner = owner;
        this.delegate = delegate;
        this.session = session;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onError(int code, String message) {
        delegate.onLoadFailed(new AdConfig(code, 0, message));
    }

    @Override
    public void onShowFailed(int code, String message) {
        // A show failure is reported through onLoadFailed, the same path as a load error.
        delegate.onLoadFailed(new AdConfig(code, 0, message));
    }
}
