/*
 * Abstract holder of the request description, call factory and response converter that a service
 * method uses; each subclass turns a Retrofit call and the invocation arguments into the method's
 * return value through adapt.
 */
package unnamed;

import okhttp3.Call;

/**
 * 接口方法的调用基类（Retrofit 包内的 HttpServiceMethod 在本包中的对应）：
 * 保存请求描述、OkHttp 调用工厂和响应转换，由子类把 Retrofit 调用适配成方法的返回值。
 */
public abstract class ServiceMethodBase {
    public final RequestSpec requestSpec;
    public final Call.Factory callFactory;
    public final ResponseConverter responseConverter;

    public ServiceMethodBase(RequestSpec requestSpec, Call.Factory callFactory, ResponseConverter responseConverter) {
        this.requestSpec = requestSpec;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    public abstract Object adapt(retrofit2.Call call, Object[] args);
}
