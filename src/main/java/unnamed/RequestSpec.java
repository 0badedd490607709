package unnamed;

/**
 * 一个接口方法的请求描述（Retrofit 包内的 RequestFactory 在本包中的对应）。
 * 本包的调用基类只保存并传递它，不读取其中的内容。
 */
public final class RequestSpec {
}
