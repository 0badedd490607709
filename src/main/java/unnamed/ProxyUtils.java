/*
 * Builds an HTTP proxy from the http.proxyHost and http.proxyPort system properties. The context
 * argument is not read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 读取系统设置的 HTTP 代理（http.proxyHost / http.proxyPort）。
 */
public final class ProxyUtils {
    private ProxyUtils() {
    }

    /** 设置了代理时返回它，否则返回 null（直连）。 */
    public static Proxy getProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        int port;
        try {
            // A missing port defaults to "80", and a non-numeric port such as "abc" also ends up
            // as 80. createUnresolved leaves name lookup to the connection and throws for a port
            // outside 0..65535.
            port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
        } catch (NumberFormatException e) {
            port = 80;
        }
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }
}
