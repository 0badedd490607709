package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 代替应用的后端服务器、反馈主机和地铁数据主机的本机 HTTP 服务器（只监听回环地址）。
 * 路径与应用请求的一致：
 * POST /api/v1/activation（及 /api/v1/activation/batch）、GET /api/client/config/ad-switch、
 * POST /api/v1/android/ad/realtime/revenue、POST /api/client/feedback/submit、
 * GET /subway/data/citylist.json 与 /subway/data/{adcode}_drw_{spell}.json、GET /images/...（PNG 占位图）。
 * 应用一侧把 unnamed.ServiceLocator.serverUrl（或系统属性 gjdt.server.url）设为 url() 即改发到这里。
 */
public final class BackendServer {

    /** 业务数据：收到的激活、收益、反馈和广告开关请求。 */
    public final AdBackend backend = new AdBackend();

    private HttpServer http;
    private ExecutorService executor;

    /**
     * 在回环地址的 port 端口启动（0 为任一空闲端口），返回实际端口。
     */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "BackendServer");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** 供 ServiceLocator.serverUrl 使用的地址，如 http://127.0.0.1:8080。 */
    public synchronized String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /**
     * 用法：BackendServer [端口]，默认 8080。
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.url()
                + "  (run the app with -Dgjdt.server.url=" + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.startsWith("/subway/data/")) {
                if (!"GET".equals(method)) {
                    send(exchange, AdBackend.error(405, "method not allowed"));
                    return;
                }
                String name = path.substring("/subway/data/".length());
                JsonObject file = "citylist.json".equals(name) ? SubwayData.cityList() : SubwayData.lineFile(name);
                if (file == null) {
                    send(exchange, AdBackend.error(404, "not found: " + path));
                } else {
                    sendBytes(exchange, 200, "application/json; charset=utf-8", file.toString().getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (path.startsWith("/images/")) {
                if (!"GET".equals(method)) {
                    send(exchange, AdBackend.error(405, "method not allowed"));
                    return;
                }
                sendBytes(exchange, 200, "image/png", PlaceImages.png(path));
                return;
            }
            if ("/api/client/config/ad-switch".equals(path)) {
                if (!"GET".equals(method)) {
                    send(exchange, AdBackend.error(405, "method not allowed"));
                    return;
                }
                send(exchange, backend.adSwitch(query(exchange.getRequestURI().getRawQuery())));
                return;
            }
            boolean activation = "/api/v1/activation".equals(path) || "/api/v1/activation/batch".equals(path);
            boolean revenue = "/api/v1/android/ad/realtime/revenue".equals(path);
            boolean feedback = "/api/client/feedback/submit".equals(path);
            if (!activation && !revenue && !feedback) {
                send(exchange, AdBackend.error(404, "not found: " + path));
                return;
            }
            if (!"POST".equals(method)) {
                send(exchange, AdBackend.error(405, "method not allowed"));
                return;
            }
            JsonElement body;
            try {
                body = JsonParser.parseString(readBody(exchange.getRequestBody()));
            } catch (RuntimeException e) {
                send(exchange, AdBackend.error(400, "invalid JSON body"));
                return;
            }
            if (activation) {
                send(exchange, backend.activation(body));
            } else if (revenue) {
                send(exchange, backend.revenue(body));
            } else {
                send(exchange, backend.feedback(body));
            }
        } catch (RuntimeException e) {
            send(exchange, AdBackend.error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, AdBackend.Reply reply) throws IOException {
        sendBytes(exchange, reply.status, "application/json; charset=utf-8", reply.body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
