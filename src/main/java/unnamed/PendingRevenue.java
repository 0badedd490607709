/*
 * Queue entry for a revenue record awaiting upload, with its queue key, retry count and in-flight
 * flag; keyOf computes the key.
 */
package unnamed;

import com.fenrizo.ads.gromore.RevenueRecord;

/**
 * 一条待上传的收益记录：记录本身、已重试次数、在待传队列里的 key，以及是否正在上传。
 */
public final class PendingRevenue {
    public final RevenueRecord record;
    public int retryCount;
    public final String key;
    public boolean inFlight;

    public PendingRevenue(RevenueRecord record, int retryCount, String key) {
        this.record = record;
        this.retryCount = retryCount;
        this.key = key;
    }

    /**
     * 有 requestId 时用去重 key（requestId|codeId|adType）；否则再加上生成时刻，免得互相覆盖
     */
    public static String keyOf(RevenueRecord record) {
        String key = record.buildDedupKey();
        if (key != null) {
            return key;
        }
        // Without a dedup key, the fallback key has the shape |codeId|adType|millis-nanos, with
        // null fields written as empty text; the time stamp makes keys differ for records with
        // equal codeId and adType.
        String created = System.currentTimeMillis() + "-" + System.nanoTime();
        return "|" + (record.codeId == null ? "" : record.codeId) + "|"
                + (record.adType == null ? "" : record.adType) + "|" + created;
    }
}
