/*
 * Builds one Retrofit instance on first use and caches one proxy per service interface. An OkHttp
 * interceptor passes every outgoing request through resolve, so setting serverUrl redirects
 * traffic. The interceptor reads serverUrl on each request, so a change affects later calls
 * without rebuilding the client.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 后端接口的服务对象：一个 Retrofit 客户端（Gson 转换、RxJava3 适配、OkHttp），每个接口一个实例。
 * 每个调用都把完整地址作为 @Url 传入；serverUrl 设置后，所有请求改发到该服务器（协议、主机、端口换掉，路径和参数不变）。
 */
public final class ServiceLocator {

    /**
     * 本机替代服务器的地址，例如 "http://127.0.0.1:8080"；为空时各地址保持代码中的原样。
     * 默认取系统属性 gjdt.server.url，测试可直接赋值。
     */
    public static volatile String serverUrl = System.getProperty("gjdt.server.url");

    /**
     * Concurrent map so get can be called from any thread; each value is the Retrofit proxy for
     * its interface key.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private static Retrofit retrofit;

    private ServiceLocator() {
    }

    /**
     * 返回 service 接口的服务对象，同一接口只创建一次。
     */
    public static <T> T get(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            // Two threads may both miss and each create a proxy; putIfAbsent keeps the first one
            // stored and the other adopts it, so every caller gets the same instance.
            Object previous = services.putIfAbsent(service, instance);
            if (previous != null) instance = previous;
        }
        return service.cast(instance);
    }

    /**
     * 按 serverUrl 改写地址：未设置时原样返回；否则保留路径和查询参数，前面换成 serverUrl。
     */
    public static String resolve(String url) {
        // Read the volatile field once so every check and the concatenation use the same value
        // even if it changes during the call.
        String server = serverUrl;
        if (url == null || server == null || server.trim().isEmpty()) return url;
        server = server.trim();
        while (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        int scheme = url.indexOf("://");
        String rest = url;
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            rest = slash >= 0 ? url.substring(slash) : "/";
        }
        // A url without a scheme is treated as a path, so a/b becomes S/a/b.
        return rest.startsWith("/") ? server + rest : server + "/" + rest;
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String target = resolve(request.url().toString());
                        // Unchanged URLs pass straight through; otherwise HttpUrl.get throws
                        // IllegalArgumentException if the rewritten string is not a valid http or
                        // https URL.
                        if (target.equals(request.url().toString())) return chain.proceed(request);
                        return chain.proceed(request.newBuilder().url(HttpUrl.get(target)).build());
                    })
                    .build();
            // 相对地址按代码中唯一写明的后端主机解析
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://track.feedback.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
