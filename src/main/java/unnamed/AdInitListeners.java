package unnamed;

/**
 * 广告初始化的回调：成功、失败与日志。
 */
public final class AdInitListeners {
    public AdInitCallback successCallback;
    public AdLogger logger;
    public AdInitCallback failureCallback;
}
