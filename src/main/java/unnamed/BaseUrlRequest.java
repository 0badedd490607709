/*
 * A request base with no body, parameters or extra headers, for subclasses that put everything in
 * the URL and sign the query with appendTsScode.
 */
package unnamed;

import java.util.Map;

/**
 * 地图 URL 请求（GET）的基类：没有请求体、参数与额外请求头，查询串末尾附上时间戳与校验码。
 */
public abstract class BaseUrlRequest extends BaseRequest {
    @Override
    public byte[] getEntityBytes() {
        return null;
    }

    @Override
    public Map getParams() {
        return null;
    }

    @Override
    public Map getRequestHead() {
        return null;
    }

    /**
     * 追加 ts（毫秒时间）与 scode（查询串加 ts 的 MD5），例如 "a=1" 变成 "a=1&ts=...&scode=..."。
     */
    public final String appendTsScode(String query) {
        // The time is read on each call, so signing the same query twice gives different ts and
        // scode values.
        String ts = String.valueOf(System.currentTimeMillis());
        String withTs = query + "&ts=" + ts;
        return withTs + "&scode=" + LogHelper.hash(withTs);
    }
}
