/*
 * Tracks one preloaded full-screen ad request: its ad slot, its creation time and the handler that
 * holds its loader, with two flags for loaded and for taken or discarded.
 */
package unnamed;

/**
 * 全屏广告预加载缓存里的一次请求：广告位 id（appId）、发起时间、持有加载器的 handler；
 * ready 为加载完成，released 为已取用或已作废。
 */
public final class RequestToken {
    public final AdHandler handler;
    public final String appId;
    public final long createdAt;
    /**
     * ready and released are volatile, so a flag set on one thread is seen by other threads
     * without locking.
     */
    public volatile boolean ready;
    public volatile boolean released;

    public RequestToken(AdHandler handler, String appId, long createdAt) {
        this.handler = handler;
        this.appId = appId;
        this.createdAt = createdAt;
    }
}
