package unnamed;

/**
 * 接口方法一个参数的处理器（Retrofit 包内的 ParameterHandler 在本包中的对应）：
 * 把调用时的实参写进正在构建的请求。
 */
public abstract class ParameterHandler {
    public abstract void apply(RequestBuilder requestBuilder, Object value);
}
