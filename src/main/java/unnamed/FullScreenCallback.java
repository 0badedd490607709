/*
 * Passes the load outcome to the caller. Success runs showTask on the calling thread; failure
 * wraps the code and message into an AdConfig, with 0 as the middle argument.
 */
package unnamed;

/**
 * 全屏广告加载结果交给调用方：加载成功就展示（showTask），失败按错误码报给调用方回调。
 */
public final class FullScreenCallback {
    public final Runnable showTask;
    public final AdWrapper callback;
    public final AdLoader param;

    public FullScreenCallback(Runnable showTask, AdWrapper callback, AdLoader param) {
        this.showTask = showTask;
        this.callback = callback;
        this.param = param;
    }

    public void onLoaded() {
        showTask.run();
    }

    public void onFailed(int code, String message) {
        callback.onLoadFailed(new AdConfig(code, 0, message));
    }
}
