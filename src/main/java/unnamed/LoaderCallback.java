/*
 * Ties one preload RequestToken to load events. A finished load marks the token ready. A load
 * error or a show failure both hand the token to the router, which releases it.
 */
package unnamed;

/**
 * 预加载缓存的加载监听：加载完成时标记请求可用；失败时作废这次请求并释放广告。
 */
public final class LoaderCallback extends FullScreenLoadListener {
    public final ScreenEventRouter router;
    public final RequestToken token;

    public LoaderCallback(ScreenEventRouter router, RequestToken token) {
        this.router = router;
        this.token = token;
    }

    @Override
    public void onLoaded() {
        token.ready = true;
    }

    @Override
    public void onError(int code, String message) {
        router.release(token);
    }

    @Override
    public void onShowFailed(int code, String message) {
        router.release(token);
    }
}
