/*
 * Mutable request state filled in by parameter handlers. Headers accumulate in headersBuilder,
 * while relativeUrl and body stay null until they are set.
 */
package unnamed;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * 正在构建的请求（Retrofit 包内的 RequestBuilder 在本包中的对应），只含参数处理器写入的部分：
 * 请求头、相对地址（@Url）与请求体（@Body）。
 */
public final class RequestBuilder {
    public final Headers.Builder headersBuilder = new Headers.Builder();
    public String relativeUrl;
    public RequestBody body;
}
