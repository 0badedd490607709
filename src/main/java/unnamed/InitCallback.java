package unnamed;

/**
 * 广告 SDK 初始化结果回调。
 */
public interface InitCallback {
    void onSuccess();

    void onError(int code, String message);
}
