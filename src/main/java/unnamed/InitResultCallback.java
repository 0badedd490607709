/*
 * Wraps another InitCallback: success logs the settings and failure logs code and message, then
 * each forwards unchanged.
 */
package unnamed;

/**
 * 记录初始化结果后转交给下一个回调。
 */
public final class InitResultCallback implements InitCallback {
    public final InitCallback callback;
    public final AdRequest settings;

    public InitResultCallback(InitCallback callback, AdRequest settings) {
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public final void onSuccess() {
        ConfigLogger.log(settings);
        callback.onSuccess();
    }

    @Override
    public final void onError(int code, String message) {
        AdLogger.warn("GroMore init failed code=" + code + ", message=" + message);
        callback.onError(code, message);
    }
}
