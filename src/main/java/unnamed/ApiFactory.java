package unnamed;

/**
 * 收集接口的服务对象入口，与 ServiceLocator.get 为同一客户端。
 */
public final class ApiFactory {
    private ApiFactory() {
    }

    public static <T> T create(Class<T> service) {
        return ServiceLocator.get(service);
    }
}
