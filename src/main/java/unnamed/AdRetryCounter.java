package unnamed;

/**
 * 统计计数：total 为累计使用时长（秒），errorCount 为累计出错重试延迟（毫秒）。
 */
public final class AdRetryCounter {
    public long total;
    public long errorCount;
}
