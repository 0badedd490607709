/*
 * Sends load errors and show failures to the same delegate.onLoadFailed, each wrapped in an
 * AdConfig whose middle argument is fixed at 0. The delegate therefore gets both kinds of failure
 * in the same form.
 */
package unnamed;

/**
 * 横幅广告的加载与展示监听：失败按错误码报给包装后的回调。
 */
public final class BannerCallback extends FeedbackCallback {
    public final AdWrapper delegate;
    public final AdLoader session;

    public BannerCallback(AdWrapper delegate, AdLoader session) {
        this.delegate = delegate;
        this.session = session;
    }

    @Override
    public void onError(int code, String message) {
        delegate.onLoadFailed(new AdConfig(code, 0, message));
    }

    @Override
    public void onShowFailed(int code, String message) {
        delegate.onLoadFailed(new AdConfig(code, 0, message));
    }
}
