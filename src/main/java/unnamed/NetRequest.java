package unnamed;

/**
 * 交给 {@link NetManager} 执行的网络请求：在请求描述之外带重试次数与超时（毫秒）。
 */
public abstract class NetRequest extends BaseRequest {
    public int retryCount;
    public int timeoutMs;
}
