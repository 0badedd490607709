/*
 * Describes one network request: subclasses give the URL, headers, parameters and body bytes, and
 * an optional proxy can be set in a public field.
 */
package unnamed;

import java.net.Proxy;
import java.util.Map;

/**
 * 导航 SDK 网络请求的基类：给出地址、请求头、参数与请求体，可设代理。
 */
public abstract class BaseRequest {
    public Proxy proxy;

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public abstract byte[] getEntityBytes();

    public abstract Map getParams();

    public abstract Map getRequestHead();

    public abstract String getURL();
}
