/*
 * Names a search endpoint by its path and keeps its rate-limit settings. limitConfig is volatile,
 * so a replacement set on one thread is visible to readers on other threads.
 */
package unnamed;

/**
 * 一项检索服务（按接口路径区分），持有下发的频控配置。
 */
public class SearchApi {
    public final String path;
    public volatile SearchLimitConfig limitConfig;

    public SearchApi(String path) {
        this.path = path;
    }

    public void setLimitConfig(SearchLimitConfig limitConfig) {
        this.limitConfig = limitConfig;
    }
}
