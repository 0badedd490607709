package unnamed;

/**
 * 广告门面的初始化结果：成功时标记 SDK 可用；失败时放开门面的一次性标记，以便之后重试初始化。
 */
public final class AdInitCallback implements InitCallback {
    public final AdFacade facade;

    public AdInitCallback(AdFacade facade) {
        this.facade = facade;
    }

    @Override
    public final void onSuccess() {
        AdGlobalConfig.sdkInitialized = true;
    }

    @Override
    public final void onError(int code, String message) {
        AdGlobalConfig.sdkInitialized = false;
        facade.initialized.set(false);
        AdLogger.warn("ad init failed code=" + code + ", message=" + message);
    }
}
